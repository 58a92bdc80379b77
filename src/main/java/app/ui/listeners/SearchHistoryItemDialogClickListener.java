package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;

/**
 * Confirms deletion of one history record, capturing its list position and message when the dialog
 * is built.
 */
public class SearchHistoryItemDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchHistoryRtoActivity activity;
    public final int position;
    public final String message;

    public SearchHistoryItemDialogClickListener(SearchHistoryRtoActivity sourceActivity, int dialogPosition, String recordMessage) {
        this.activity = sourceActivity;
        this.position = dialogPosition;
        this.message = recordMessage;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Log.d("pos_aa", "onClick: " + this.position);
        Log.d("pos_straa", "onClick: " + this.message);
        // Deletion uses the captured position and message, not the dialog's which argument.
        activity.deleteRecord(this.position, this.message);
    }
}

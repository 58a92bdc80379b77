package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;

/**
 * Confirms deletion of one history record, capturing its list position and record id when the dialog
 * is built.
 */
public class SearchHistoryItemDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchHistoryRtoActivity activity;
    public final int position;
    public final String recordId;

    public SearchHistoryItemDialogClickListener(SearchHistoryRtoActivity sourceActivity, int dialogPosition, String recordId) {
        this.activity = sourceActivity;
        this.position = dialogPosition;
        this.recordId = recordId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Log.d("pos_aa", "onClick: " + this.position);
        Log.d("pos_straa", "onClick: " + this.recordId);
        // Deletion uses the captured position and record id, not the dialog's which argument.
        activity.deleteRecord(this.position, this.recordId);
    }
}

/*
 * Dismiss handler for a dialog button that cancels the dialog it belongs to; the activity passed
 * in is not kept, and the button index is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(SearchHistoryRtoActivity sourceActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}

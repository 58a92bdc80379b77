/*
 * Click listener that closes the exit activity's dialog and then finishes every activity in the
 * task.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

public class DismissAndExitClickListener implements View.OnClickListener {

    public final S_ExitActivity activity;

    public DismissAndExitClickListener(S_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Dialog dialog = activity.exitDialog;
        // The dialog is dismissed before finishAffinity, so it closes while its activity is still
        // alive.
        dialog.dismiss();
        activity.finishAffinity();

    }
}

/*
 * Dialog button listener that reacts only to the positive button by asking the splash activity to
 * check permissions; the negative and neutral buttons do nothing here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;

public class ConfirmExitClickListener implements DialogInterface.OnClickListener {

    public final S_SplashActivity activity;

    public ConfirmExitClickListener(S_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.checkPermissions();
        }
    }
}

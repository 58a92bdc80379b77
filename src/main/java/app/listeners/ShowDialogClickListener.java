/*
 * Click listener that shows the exit activity's dialog. It reads activity.exitDialog at click
 * time, so the dialog must exist before the first click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

public class ShowDialogClickListener implements View.OnClickListener {

    public final S_ExitActivity activity;

    public ShowDialogClickListener(S_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Dialog dialog = activity.exitDialog;

        dialog.show();

    }
}

/*
 * Dialog key listener that consumes every Back key event, both press and release, so Back cannot
 * close the dialog; other keys pass through.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public BackKeyListener(S_ExitActivity activity) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

/*
 * Click listener that opens the splash activity and finishes the exit activity, so the exit screen
 * does not stay on the back stack behind the splash.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;

public class GoToSplashClickListener implements View.OnClickListener {

    public final S_ExitActivity activity;

    public GoToSplashClickListener(S_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, S_SplashActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}

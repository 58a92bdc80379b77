/*
 * Runs on the UI thread to show a non-cancelable no-internet error alert, finishing the activity
 * on OK if finishActivity is set.
 */
package app.vehicle2;

import android.app.Activity;

public final class ShowErrorRunnable implements Runnable
{
    public final boolean finishActivity;
    public final Activity activity;

    public ShowErrorRunnable(boolean finishActivity, Activity activity)
    {
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ActivityHelper.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.no_internet), finishActivity);
    }
}

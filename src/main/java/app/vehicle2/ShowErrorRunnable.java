package app.vehicle2;

import android.app.Activity;

/**
 * Posted on the UI thread when isNetworkAvailable finds no connection.
 */
public final class ShowErrorRunnable implements Runnable
{
    public final boolean error;
    public final Activity activity;

    public ShowErrorRunnable(boolean error, Activity activity)
    {
        this.error = error;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The flag says whether OK also finishes the activity.
        ActivityHelper.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.no_internet), error);
    }
}

package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;

/**
 * Runs later, presumably posted with a delay, to close the progress dialog if the ad has not taken
 * it down yet.
 */
public class FindOwnerNameDismissTask implements Runnable {

    // Store the Activity reference to access methods in it
    public final FindOwnerNameDisplayActivity activity;

    // Constructor to receive the Activity
    public FindOwnerNameDismissTask(FindOwnerNameDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The isShowing check makes this a no-op when the interstitial listener already dismissed
        // the dialog.
        if (FindOwnerNameDisplayActivity.getProgressDialog(activity).isShowing()) {
            FindOwnerNameDisplayActivity.getProgressDialog(activity).dismiss();
            // Clear the pending interstitial ad
            FindOwnerNameDisplayActivity.setInterstitialAd(activity, null);
        }
    }
}

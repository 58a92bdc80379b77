/*
 * Runnable that closes the search history screen's progress dialog if it is still showing and
 * clears the interstitial ad reference. If the dialog is already closed, it does nothing.
 */
package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;

public class SearchHistoryDismissTask implements Runnable {
    public final SearchHistoryRtoActivity activity;

    public SearchHistoryDismissTask(SearchHistoryRtoActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void run() {
        // When the ad listener has already closed the dialog, this check fails and the ad
        // reference is left untouched.
        if (SearchHistoryRtoActivity.getProgressDialog(activity).isShowing()) {
            SearchHistoryRtoActivity.getProgressDialog(activity).dismiss();
            SearchHistoryRtoActivity.setInterstitialAd(activity, null);
        }
    }
}

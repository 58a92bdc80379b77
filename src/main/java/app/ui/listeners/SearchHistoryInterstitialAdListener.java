/*
 * Coordinates the search history screen's progress dialog with its interstitial. On load the
 * dialog closes and the ad shows; on error the ad is cleared and the dialog closed; after
 * dismissal the reference is cleared. Other events are ignored.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;

public class SearchHistoryInterstitialAdListener implements InterstitialAdListener {
    public final SearchHistoryRtoActivity activity;

    public SearchHistoryInterstitialAdListener(SearchHistoryRtoActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // The reference is cleared before the dialog closes, so the activity holds no failed ad.
        SearchHistoryRtoActivity.setInterstitialAd(activity, null);
        SearchHistoryRtoActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The check reads the activity's stored ad, not the callback argument. With a null
        // reference, the ad is not shown and the dialog stays open.
        if (SearchHistoryRtoActivity.getInterstitialAd(activity) != null && SearchHistoryRtoActivity.getInterstitialAd(activity).isAdLoaded()) {
            SearchHistoryRtoActivity.getProgressDialog(activity).dismiss();
            SearchHistoryRtoActivity.getInterstitialAd(activity).show();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        SearchHistoryRtoActivity.setInterstitialAd(activity, null);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

/*
 * Native ad callbacks for the search history screen. The ad card is hidden on error and shown on
 * load, and the ad is rendered only when the loaded object is the activity's stored banner ad.
 * Click, impression and media events are ignored.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;
import com.rennoto.rtovehicalinformation.R;

public class SearchHistoryNativeAdListener implements NativeAdListener {
    public final SearchHistoryRtoActivity activity;

    public SearchHistoryNativeAdListener(SearchHistoryRtoActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On error the failure is logged and the card hidden; nothing is retried.
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.VISIBLE);
        // Reference equality means callbacks from another ad object leave the card visible but
        // empty. The null test prevents a missing stored ad from matching.
        if (SearchHistoryRtoActivity.getBannerAd(activity) != null && SearchHistoryRtoActivity.getBannerAd(activity) == ad) {
            SearchHistoryRtoActivity.showAd(activity, SearchHistoryRtoActivity.getBannerAd(activity));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}

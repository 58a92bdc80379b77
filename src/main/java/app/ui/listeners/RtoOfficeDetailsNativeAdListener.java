/*
 * Native ad callbacks for the RTO office details screen. The ad card is hidden on error and shown
 * on load, and the ad is rendered only when the loaded object is the activity's stored banner ad.
 * Click, impression and media events do nothing.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeDetailsActivity;
import com.rennoto.rtovehicalinformation.R;

public class RtoOfficeDetailsNativeAdListener implements NativeAdListener {
    public final RtoVehiclesOfficeDetailsActivity activity;

    public RtoOfficeDetailsNativeAdListener(RtoVehiclesOfficeDetailsActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is only logged and the card hidden; no new load is requested.
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.VISIBLE);
        // Identity comparison means a callback from a different ad object leaves the card shown
        // but unfilled. The null test keeps a missing stored ad from matching.
        if (RtoVehiclesOfficeDetailsActivity.getBannerAd(activity) != null && RtoVehiclesOfficeDetailsActivity.getBannerAd(activity) == ad) {
            RtoVehiclesOfficeDetailsActivity.showAd(activity, RtoVehiclesOfficeDetailsActivity.getBannerAd(activity));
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

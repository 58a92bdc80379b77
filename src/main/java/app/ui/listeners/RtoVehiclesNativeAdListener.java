/*
 * Manages the native banner slot on the vehicle office screen. A successful load makes ad_layout
 * visible and, when the loaded ad is the activity's own banner, passes it to the activity's
 * showAd. An error hides ad_layout and logs the message. The other callbacks are empty.
 */
package app.ui.listeners;

import android.util.Log;

import android.view.View;

import app.util.TextHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;
import com.rennoto.rtovehicalinformation.R;

public class RtoVehiclesNativeAdListener implements NativeAdListener {
    public final RtoVehiclesOfficeActivity activity;

    public RtoVehiclesNativeAdListener(RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity) {
        this.activity = rtoVehiclesOfficeActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        this.activity.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
        // The identity check accepts only the exact ad object the activity holds; any other loaded
        // ad still makes the slot visible but fills nothing.
        if (RtoVehiclesOfficeActivity.getNativeBannerAd(this.activity) != null && RtoVehiclesOfficeActivity.getNativeBannerAd(this.activity) == ad) {
            RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity = this.activity;
            RtoVehiclesOfficeActivity.showAd(rtoVehiclesOfficeActivity, RtoVehiclesOfficeActivity.getNativeBannerAd(rtoVehiclesOfficeActivity));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", TextHelper.startBuilder("onError: ").append(adError.getErrorMessage()).toString());
        this.activity.findViewById(R.id.ad_layout).setVisibility(View.GONE);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}

/*
 * Places a loaded native ad in the fuel details screen. It inflates the unified ad layout without
 * a parent and has the activity fill that view from the ad session. It then swaps the view into
 * the container given at construction.
 */
package app.ui.listeners;

import android.widget.LinearLayout;

import nativeads.NativeAd2;

import com.rennoto.rtovehicalinformation.AppComp.activity.FuelDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FuelDetailsNativeAdCallback implements NativeAd2.NativeAdLoadCallback {
    public final FuelDetailsRtoActivity activity;
    public final LinearLayout container;

    public FuelDetailsNativeAdCallback(FuelDetailsRtoActivity activity, LinearLayout llAdContainer) {
        this.activity = activity;
        this.container = llAdContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd2 session) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        activity.populateNativeAd(session, adView);

        // Clearing first keeps exactly one ad view in the container, so a second load replaces the
        // first instead of stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}

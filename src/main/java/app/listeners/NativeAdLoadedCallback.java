/*
 * Shows a loaded native ad in a container. It inflates partial_admob_native, lets the activity
 * fill it from the ad, then replaces whatever the container held with the result.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedCallback implements nativeads.NativeAd2.NativeAdLoadCallback {

    public final S_ExitActivity activity;
    public final LinearLayout container;

    public NativeAdLoadedCallback(S_ExitActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(nativeads.NativeAd2 nativeAd) {

        // Inflated with a null parent, so the root's own layout attributes are dropped and the
        // container's defaults apply once it is added.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.partial_admob_native, null);
        activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
        container.removeAllViews();
        container.addView(unifiedNativeAdView);

    }
}

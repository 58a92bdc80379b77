/*
 * When a native ad finishes loading, inflates the small ad layout, has the selection activity fill
 * it with the ad, and replaces the container's contents with it. Only this ad view remains in the
 * layout.
 */
package app.ui.listeners;

import android.widget.LinearLayout;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nativeads.NativeAd2;

public class SelectionUnifiedAdLoadedListener implements NativeAd2.NativeAdLoadCallback {
    public final SelectionActivity activity;
    public final LinearLayout layout;

    public SelectionUnifiedAdLoadedListener(SelectionActivity sourceActivity, LinearLayout linearLayout) {
        this.activity = sourceActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd2 nativeAd2) {
        // The layout is inflated without a parent, so its root layout attributes are dropped, and
        // addView gives it the container's default parameters.
        UnifiedNativeAdView smallAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_ad_all, null);
        // The ad view is filled before it is added, so the container never shows an empty ad view.
        activity.populateUnifiedNativeAd(nativeAd2, smallAdView);
        (layout).removeAllViews();
        (layout).addView(smallAdView);
    }
}

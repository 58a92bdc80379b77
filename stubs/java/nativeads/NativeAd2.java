// Stand-in for Google Mobile Ads (not the real SDK): the unified native ad
// (AdMob's UnifiedNativeAd) and its loaded callback.
package nativeads;

import ads.VideoControl;

/** Never instantiated here: offline, no native ad is ever loaded. */
public abstract class NativeAd2 {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract VideoControl getVideoControl();

    public interface NativeAdLoadCallback {
        void onNativeAdLoaded(NativeAd2 nativeAd);
    }
}

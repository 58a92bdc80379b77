// Stand-in for Google Mobile Ads (not the real SDK): the wrapper that hands a native-ad loaded
// callback to the loader builder.
package admob;

import nativeads.NativeAd2;

public class NativeListenerWrapper {

    /** Offline no native ad is delivered, so the callback is not kept. */
    public NativeListenerWrapper(NativeAd2.NativeAdLoadCallback callback) {
    }
}

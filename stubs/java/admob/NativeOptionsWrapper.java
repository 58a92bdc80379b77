// Stand-in for Google Mobile Ads (not the real SDK): the wrapper that hands native ad options to
// the loader builder.
package admob;

import nativeads.NativeAdSettings;

public class NativeOptionsWrapper {

    /** Offline no native ad is delivered, so the options are not kept. */
    public NativeOptionsWrapper(NativeAdSettings options) {
    }
}

// Stand-in for Google Mobile Ads (not the real SDK): the SDK's implementation of the unified
// native ad, whose images and icon callers read directly.
package admob;

import java.util.ArrayList;
import java.util.List;

import nativeads.NativeAd2;

/** Never instantiated here: offline, no native ad is ever loaded. */
public abstract class NativeAdImpl extends NativeAd2 {

    public final List<AdImage> images = new ArrayList<>();

    public AdImage icon;
}

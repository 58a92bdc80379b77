// Stand-in for Google Mobile Ads (not the real SDK): an image of a native ad
// (AdMob's NativeAd.Image implementation).
package admob;

import android.graphics.drawable.Drawable;

public class AdImage {

    public Drawable drawable;
}

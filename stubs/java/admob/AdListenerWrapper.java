// Stand-in for Google Mobile Ads (not the real SDK): the wrapper that hands an ad listener to the
// loader builder.
package admob;

import app.ads.AdListener;

public class AdListenerWrapper {

    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}

// Stand-in for Google Mobile Ads (not the real SDK): the native ad loader (AdMob's AdLoader).
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdListenerWrapper;
import admob.LoaderBuilder;

/**
 * Answers as an offline device would: a load delivers no native ad and ends in the builder's ad
 * listener's onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR), posted to the main looper.
 */
public class NativeAdLoader {

    private final AdListenerWrapper adListener;

    public NativeAdLoader(Context context, LoaderBuilder builder) {
        this.adListener = builder.adListener;
    }

    public void load(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}

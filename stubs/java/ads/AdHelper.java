// Stand-in for Google Mobile Ads (not the real SDK): the interstitial ad (AdMob's InterstitialAd).
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdListener;

/**
 * Answers as an offline device would: nothing is ever loaded, and each load ends in the listener's
 * onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR), posted to the main looper. The listener is read when
 * the posted failure runs, so one set right after the load still gets it.
 */
public class AdHelper {

    public final Interstitial interstitial = new Interstitial();

    private AdListener adListener;

    public AdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public class Interstitial {

        public void loadAd(AdRequest request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            });
        }

        /** Does nothing: no ad is ever loaded. */
        public void show() {
        }
    }
}

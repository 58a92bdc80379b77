package listeners;

import android.util.Log;

import app.ads.AdListener;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashScreen;

/**
 * Interstitial listener of the launch screen: the screen's ad is cleared on failure and when
 * closed, so it is never shown twice or shown after a failed load.
 */
public class SplashInterstitialListener extends AdListener {

    public final S_SplashScreen screen;

    public SplashInterstitialListener(S_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // After a failed load there is nothing to show, so the screen finds null and skips the ad.
        screen.interstitialAd = null;
        Log.i("tavroadmobintr", "onAdFailedToLoad: " + error);
    }

    @Override
    public void onAdClosed() {
        // Dropping the closed ad keeps the screen from showing it a second time.
        screen.interstitialAd = null;
    }
}

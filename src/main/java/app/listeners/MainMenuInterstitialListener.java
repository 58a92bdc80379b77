/*
 * Listens to interstitial ad events for the splash activity. It sets the activity's interstitialAd
 * field to null when the ad fails to load or is closed. The left-application event is only logged,
 * and the opened and loaded events are ignored.
 */
package app.listeners;

import android.util.Log;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;

public class MainMenuInterstitialListener extends app.ads.AdListener {

    public final S_SplashActivity activity;

    public MainMenuInterstitialListener(S_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        activity.interstitialAd = null;
        Log.i("tavroadmobintr", "onAdFailedToLoad: " + error);
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("tavroadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {

    }

}

/*
 * Ad listener for the RTO office screen. It clears the activity's interstitial helper when loading
 * fails or the ad closes, logs failures and leaving the app, and ignores load and open events.
 */
package app.ui.listeners;

import android.util.Log;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

import app.ads.AdListener;

public class RtoOfficeAdMobListener extends AdListener {
    public final RtoVehiclesOfficeActivity activity;

    public RtoOfficeAdMobListener(RtoVehiclesOfficeActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int loadAdError) {
        // Failure and close both set the helper to null, so no failed or finished ad stays
        // attached to the activity.
        RtoVehiclesOfficeActivity.setInterstitialHelper(activity, null);
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + loadAdError);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        RtoVehiclesOfficeActivity.setInterstitialHelper(activity, null);
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the app is only logged; the helper is kept until the ad closes.
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}

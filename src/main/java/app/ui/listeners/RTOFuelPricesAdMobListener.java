/*
 * Tracks the fuel price city list's AdMob interstitial through the app's AdListener base. Closing
 * the ad or a failed load clears the activity's stored interstitial, so the field is null after
 * either event.
 */
package app.ui.listeners;

import android.util.Log;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

import app.ads.AdListener;

public class RTOFuelPricesAdMobListener extends AdListener {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesAdMobListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @Override
    public void onAdClosed() {
        RTOFuelPricesCityListActivity.setAdMobInterstitial(this.activity, null);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        RTOFuelPricesCityListActivity.setAdMobInterstitial(this.activity, null);
        // The int given to the failure callback is logged unchanged under the same tag as the
        // other messages.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the app only logs; the stored interstitial is kept.
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}

/*
 * Handles interstitial ad callbacks for the fuel price city list, using the activity's progress
 * dialog as the loading indicator. A load shows the ad only if the activity still holds an
 * interstitial that reports itself loaded. An error logs the code and message, drops the reference
 * and closes the dialog, while a dismissal only drops the reference. Clicks, displays and
 * impressions are ignored.
 */
package app.ui.listeners;

import android.util.Log;

import app.util.TextHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

public class RTOFuelPricesInterstitialListener implements InterstitialAdListener {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesInterstitialListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The field is null once RTOFuelPricesAdTimeoutTask has given up, so a load that arrives
        // after the timeout is not shown.
        if (RTOFuelPricesCityListActivity.getInterstitialAd(this.activity) != null && RTOFuelPricesCityListActivity.getInterstitialAd(this.activity).isAdLoaded()) {
            RTOFuelPricesCityListActivity.getProgressDialog(this.activity).dismiss();
            RTOFuelPricesCityListActivity.getInterstitialAd(this.activity).show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", TextHelper.startBuilder("onError:n ").append(adError.getErrorCode()).append(" ").append(adError.getErrorMessage()).toString());
        RTOFuelPricesCityListActivity.setInterstitialAd(this.activity, null);
        RTOFuelPricesCityListActivity.getProgressDialog(this.activity).dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        RTOFuelPricesCityListActivity.setInterstitialAd(this.activity, null);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

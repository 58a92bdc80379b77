/*
 * Couples the office screen's loading dialog with its interstitial. On load the dialog closes and
 * the ad shows; on error the ad reference is cleared and the dialog closed; after the ad is
 * dismissed the reference is cleared. Display, click and impression events do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

/**
 * Facebook interstitial listener for the RTO office screen.
 */
public class RtoOfficeInterstitialAdListener implements InterstitialAdListener {
    public final RtoVehiclesOfficeActivity activity;

    public RtoOfficeInterstitialAdListener(RtoVehiclesOfficeActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // Clearing the reference before closing the dialog leaves no failed ad held by the
        // activity.
        RtoVehiclesOfficeActivity.setInterstitialAd(activity, null);
        RtoVehiclesOfficeActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The check uses the activity's stored ad, not the callback argument. If that reference is
        // already null, the loading dialog is left open.
        if (RtoVehiclesOfficeActivity.getInterstitialAd(activity) != null && RtoVehiclesOfficeActivity.getInterstitialAd(activity).isAdLoaded()) {
            RtoVehiclesOfficeActivity.getLoadingDialog(activity).dismiss();
            RtoVehiclesOfficeActivity.getInterstitialAd(activity).show();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        RtoVehiclesOfficeActivity.setInterstitialAd(activity, null);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

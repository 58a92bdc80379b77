package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;

import app.util.TextHelper;

/**
 * Facebook interstitial callbacks for number generation, sharing the loading dialog with the
 * timeout task.
 */
public class NumberGenerateInterstitialListener implements InterstitialAdListener {

    public final NumberGenerateActivity activity;

    public NumberGenerateInterstitialListener(NumberGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores loads after the timeout nulled the ad, so a late ad never pops up.
        if (NumberGenerateActivity.getInterstitialAd(activity) == null ||
                !NumberGenerateActivity.getInterstitialAd(activity).isAdLoaded()) {
            return;
        }
        NumberGenerateActivity.getLoadingDialog(activity).dismiss();
        NumberGenerateActivity.getInterstitialAd(activity).show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("hr", TextHelper.startBuilder("onError:n ")
                .append(error.getErrorCode()).append(" ")
                .append(error.getErrorMessage()).toString());
        // Nulled first so the timeout task sees no ad and will not show it.
        NumberGenerateActivity.setInterstitialAd(activity, null);
        NumberGenerateActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        NumberGenerateActivity.setInterstitialAd(activity, null);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}

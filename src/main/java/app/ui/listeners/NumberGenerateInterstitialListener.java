/*
 * Connects an interstitial ad of the number generate screen to the activity's loadingDialog and
 * interstitialAd field, the same state NumberGenerateDismissTask touches. A finished load hides
 * the dialog and shows the ad. An error logs, clears the field and hides the dialog, and a
 * dismissal clears the field.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;

import app.util.TextHelper;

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
        // A null field, for example after the dismiss task has run, means the late ad is not shown
        // and the dialog is not touched.
        if (activity.interstitialAd == null ||
                !activity.interstitialAd.isAdLoaded()) {
            return;
        }
        activity.loadingDialog.dismiss();
        activity.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("hr", TextHelper.startBuilder("onError:n ")
                .append(error.getErrorCode()).append(" ")
                .append(error.getErrorMessage()).toString());
        activity.interstitialAd = null;
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}

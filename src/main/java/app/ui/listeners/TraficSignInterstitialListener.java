/*
 * Connects an interstitial ad of the traffic sign exam screen to the activity's progress dialog
 * and interstitial field, the same state TraficSignDismissTask changes. A finished load hides the
 * dialog and shows the ad. An error logs, clears the field and hides the dialog, and a dismissal
 * clears the field.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;

import app.util.TextHelper;

public class TraficSignInterstitialListener implements InterstitialAdListener {

    public final TraficSignExamActivity activity;

    public TraficSignInterstitialListener(TraficSignExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // After the dismiss task or onError has set the field to null, a load that arrives late is
        // neither shown nor allowed to touch the dialog.
        if (TraficSignExamActivity.getInterstitialAd(activity) == null ||
                !TraficSignExamActivity.getInterstitialAd(activity).isAdLoaded()) {
            return;
        }
        TraficSignExamActivity.getProgressDialog(activity).dismiss();
        TraficSignExamActivity.getInterstitialAd(activity).show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("hr", TextHelper.startBuilder("onError:n ")
                .append(error.getErrorCode()).append(" ")
                .append(error.getErrorMessage()).toString());
        TraficSignExamActivity.setInterstitialAd(activity, null);
        TraficSignExamActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        TraficSignExamActivity.setInterstitialAd(activity, null);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

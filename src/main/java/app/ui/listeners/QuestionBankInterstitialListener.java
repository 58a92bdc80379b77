/*
 * Reacts to interstitial ad events for the question bank screen and keeps the activity's loading
 * dialog and stored ad reference in step. A successful load closes the dialog and shows the ad. An
 * error clears the stored reference and closes the dialog, and a dismissal only clears the
 * reference. The click, display and impression callbacks do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import app.util.TextHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;

public class QuestionBankInterstitialListener implements InterstitialAdListener {
    public final QuestionBankActivity activity;

    public QuestionBankInterstitialListener(QuestionBankActivity questionBankActivity) {
        this.activity = questionBankActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The null check matters because QuestionBankAdTimeoutTask may already have cleared the
        // field; in that case a late load is not shown, and the dialog is left as the timeout left
        // it.
        if (QuestionBankActivity.getInterstitialAd(this.activity) != null && QuestionBankActivity.getInterstitialAd(this.activity).isAdLoaded()) {
            QuestionBankActivity.getLoadingDialog(this.activity).dismiss();
            QuestionBankActivity.getInterstitialAd(this.activity).show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", TextHelper.startBuilder("onError:n ").append(adError.getErrorCode()).append(" ").append(adError.getErrorMessage()).toString());
        QuestionBankActivity.setInterstitialAd(this.activity, null);
        QuestionBankActivity.getLoadingDialog(this.activity).dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        QuestionBankActivity.setInterstitialAd(this.activity, null);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

/*
 * Gives up on a pending interstitial for the question bank screen. If the loading dialog is still
 * showing when the task runs, it closes the dialog and drops the stored ad.
 */
package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;

/**
 * Ad timeout handler for QuestionBankActivity.
 */
public class QuestionBankAdTimeoutTask implements Runnable {
    public final QuestionBankActivity activity;

    public QuestionBankAdTimeoutTask(final QuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the dialog is already closed because the ad was shown or failed, nothing changes.
        if (QuestionBankActivity.getLoadingDialog(this.activity).isShowing()) {
            QuestionBankActivity.getLoadingDialog(this.activity).dismiss();
            // With the field null, QuestionBankInterstitialListener.onAdLoaded skips an ad that
            // finishes loading after the timeout.
            QuestionBankActivity.setInterstitialAd(this.activity, null);
        }
    }
}

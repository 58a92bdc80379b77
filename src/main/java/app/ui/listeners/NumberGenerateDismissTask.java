/*
 * Closes the number generate loading dialog if it is still showing, and only in that case drops
 * the interstitial reference. NumberGenerateInterstitialListener then finds the field null and
 * will not show a later load.
 */
package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;

public class NumberGenerateDismissTask implements Runnable {
    public final NumberGenerateActivity activity;

    public NumberGenerateDismissTask(NumberGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.interstitialAd = null;
        }
    }
}

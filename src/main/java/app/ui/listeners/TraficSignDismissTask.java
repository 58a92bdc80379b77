/*
 * Closes the TraficSignExamActivity progress dialog if it is still showing, and only then clears
 * its interstitial. TraficSignInterstitialListener's null check then stops a later load from being
 * shown.
 */
package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;

public class TraficSignDismissTask implements Runnable {
    public final TraficSignExamActivity activity;

    public TraficSignDismissTask(TraficSignExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TraficSignExamActivity.getProgressDialog(activity).isShowing()) {
            TraficSignExamActivity.getProgressDialog(activity).dismiss();
            TraficSignExamActivity.setInterstitialAd(activity, null);
        }
    }
}

/*
 * Gives up waiting for an interstitial on the vehicle office screen. When the task runs while the
 * loading dialog is still up, it dismisses the dialog and clears the stored ad.
 */
package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

public class RtoVehiclesAdTimeoutTask implements Runnable {
    public final RtoVehiclesOfficeActivity activity;

    public RtoVehiclesAdTimeoutTask(RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity) {
        this.activity = rtoVehiclesOfficeActivity;
    }

    @Override
    public void run() {
        // If the dialog is already closed, the stored ad is left untouched.
        if (RtoVehiclesOfficeActivity.getLoadingDialog(this.activity).isShowing()) {
            RtoVehiclesOfficeActivity.getLoadingDialog(this.activity).dismiss();
            RtoVehiclesOfficeActivity.setInterstitialAd(this.activity, null);
        }
    }
}

/*
 * Abandons a slow interstitial load on the fuel price city list. If the progress dialog is still
 * showing when the task runs, it is dismissed and the stored ad cleared.
 */
package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

public class RTOFuelPricesAdTimeoutTask implements Runnable {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesAdTimeoutTask(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @Override
    public void run() {
        if (RTOFuelPricesCityListActivity.getProgressDialog(this.activity).isShowing()) {
            RTOFuelPricesCityListActivity.getProgressDialog(this.activity).dismiss();
            // Once the field is null, RTOFuelPricesInterstitialListener.onAdLoaded does not show
            // an ad that arrives late.
            RTOFuelPricesCityListActivity.setInterstitialAd(this.activity, null);
        }
    }
}

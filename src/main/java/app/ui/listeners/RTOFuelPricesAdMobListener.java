package app.ui.listeners;

import android.util.Log;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

import sb.b_2;

/**
 * Callback for the second interstitial path; the helper is cleared on close and on load failure.
 */
public class RTOFuelPricesAdMobListener extends b_2 {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesAdMobListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @Override
    public void a() {
        // Releases the helper after the ad closes so it is not reused.
        RTOFuelPricesCityListActivity.setAdHelper(this.activity, null);
    }

    @Override
    public void a(int i) {
        // Also released on failure; the int is the error code, only logged.
        RTOFuelPricesCityListActivity.setAdHelper(this.activity, null);
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void c() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}

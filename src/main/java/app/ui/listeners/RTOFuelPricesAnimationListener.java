/*
 * Finishes closing the search bar on the fuel price city list once its animation ends, which puts
 * the screen back to its normal toolbar. Only the end callback does anything; start and repeat are
 * empty, so the screen does not change until the animation is over.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

import app.vehicle2.ActivityHelper;

public class RTOFuelPricesAnimationListener implements Animation.AnimationListener {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesAnimationListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onAnimationEnd(Animation animation) {
        RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity = this.activity;
        // Keyboard is hidden first, then the home toolbar is shown again and the search bar hidden.
        ActivityHelper.hideKeyboard(rTOFuelPricesCityListActivity.searchEditText, rTOFuelPricesCityListActivity.activity);
        // After this callback the home toolbar is visible and the search toolbar layout gone,
        // whatever their state was before, so the two swaps made when search opened are undone
        // together.
        this.activity.homeToolbarLayout.setVisibility(View.VISIBLE);
        this.activity.searchToolbarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

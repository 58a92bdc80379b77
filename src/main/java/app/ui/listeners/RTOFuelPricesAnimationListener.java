package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.animation.Animation;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

import helper.ActivityHelper;

/**
 * Runs when the search panel hide animation ends and restores the list view.
 */
public class RTOFuelPricesAnimationListener implements Animation.AnimationListener {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesAnimationListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onAnimationEnd(Animation animation) {
        RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity = this.activity;
        // Keyboard is hidden first, then the list is shown again and the ad container hidden.
        ActivityHelper.hideKeyboard(rTOFuelPricesCityListActivity.searchLayout, rTOFuelPricesCityListActivity.activity);
        this.activity.listContainer.setVisibility(0);
        this.activity.adContainer.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.animation.Animation;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

import app.vehicle2.ActivityHelper;

/**
 * Restores the office list after the search panel hide animation finishes.
 */
public class RtoVehiclesAnimationListener implements Animation.AnimationListener {
    public final RtoVehiclesOfficeActivity activity;

    public RtoVehiclesAnimationListener(RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity) {
        this.activity = rtoVehiclesOfficeActivity;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onAnimationEnd(Animation animation) {
        RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity = this.activity;
        // Hides the keyboard, shows emptyLayout again and hides the header used while searching.
        ActivityHelper.hideKeyboard(rtoVehiclesOfficeActivity.searchLayout, rtoVehiclesOfficeActivity.activity);
        this.activity.emptyLayout.setVisibility(0);
        this.activity.headerLayout.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

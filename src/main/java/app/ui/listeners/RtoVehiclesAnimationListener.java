/*
 * Completes hiding the search on the vehicle office screen when its animation ends by dismissing
 * the keyboard, showing emptyLayout and hiding headerLayout. The start and repeat callbacks do
 * nothing.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

import app.vehicle2.ActivityHelper;

public class RtoVehiclesAnimationListener implements Animation.AnimationListener {
    public final RtoVehiclesOfficeActivity activity;

    public RtoVehiclesAnimationListener(RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity) {
        this.activity = rtoVehiclesOfficeActivity;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onAnimationEnd(Animation animation) {
        // hideKeyboard receives searchLayout as its view argument, whereas the fuel price screen
        // passes its search text field.
        ActivityHelper.hideKeyboard(this.activity.searchLayout, this.activity.activity);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

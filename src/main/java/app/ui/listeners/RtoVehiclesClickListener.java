/*
 * Handles taps on the vehicle office screen's controls by view id. Back goes to the activity's
 * back handling, search opens the search panel, and the container id calls hideSearch. Opening
 * sets searchVisible, empties and focuses searchBox, hides emptyLayout, shows headerLayout and
 * slides searchPanel up. RtoVehiclesSearchShowListener then raises the keyboard when that slide
 * ends.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Handles the back and search buttons and the search bar on the vehicle office screen; other ids
 * do nothing.
 */
public class RtoVehiclesClickListener implements View.OnClickListener {
    public final RtoVehiclesOfficeActivity activity;

    public RtoVehiclesClickListener(RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity) {
        this.activity = rtoVehiclesOfficeActivity;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_button) {
            this.activity.onBackPressed();
        } else if (viewId == R.id.search_button) {
            RtoVehiclesOfficeActivity rtoVehiclesOfficeActivity = this.activity;
            rtoVehiclesOfficeActivity.searchVisible = true;
            rtoVehiclesOfficeActivity.searchBox.setText("");
            this.activity.searchBox.requestFocus();
            // These visibility changes are the reverse of RtoVehiclesAnimationListener, which
            // shows emptyLayout and hides headerLayout again at the end of the closing animation.
            this.activity.emptyLayout.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(this.activity.activity, R.anim.slide_up);
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.searchPanel.startAnimation(animation);
            animation.setAnimationListener(new RtoVehiclesSearchShowListener(this));
        } else if (viewId == R.id.parent_container) {
            // A tap on the search bar closes the search.
            this.activity.hideSearch();
        }
    }
}

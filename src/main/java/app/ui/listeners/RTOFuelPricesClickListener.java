/*
 * Drives the fuel price city list's toolbar with one handler that dispatches on the clicked view's
 * id to go back, open the search bar or close it through the activity. Opening search resets the
 * query, focuses the field, swaps the home toolbar for the search toolbar and slides the search
 * toolbar in. The keyboard appears only when RtoFuelSearchShowListener sees that slide finish.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Handles the close and search buttons and the toolbar on the fuel price city list; other view
 * ids are ignored.
 */
public class RTOFuelPricesClickListener implements View.OnClickListener {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesClickListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ib_close) {
            this.activity.onBackPressed();
        } else if (viewId == R.id.ib_search) {
            RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity = this.activity;
            // The flag is raised before any view changes, so the activity records search as open
            // from the start of this branch.
            rTOFuelPricesCityListActivity.searchVisible = true;
            rTOFuelPricesCityListActivity.searchEditText.setText("");
            this.activity.searchEditText.requestFocus();
            this.activity.homeToolbarLayout.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(this.activity.activity, R.anim.slide_up);
            // The search toolbar layout is made visible before the animation starts on
            // searchToolbar, so the slide plays on a shown view.
            this.activity.searchToolbarLayout.setVisibility(View.VISIBLE);
            this.activity.searchToolbar.startAnimation(animation);
            animation.setAnimationListener(new RtoFuelSearchShowListener(this));
        } else if (viewId == R.id.home_toolbar) {
            // Closing is left to the activity's closeSearch; this listener changes no views on
            // that path.
            this.activity.closeSearch();
        }
    }
}

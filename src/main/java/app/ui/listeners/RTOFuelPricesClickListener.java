package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Handles the close, search and clear buttons on the fuel price city list; other view ids are
 * ignored.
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
        if (viewId == R.id.close_icon) {
            this.activity.onBackPressed();
        } else if (viewId == R.id.search_btn) {
            RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity = this.activity;
            // Search state is set and the field emptied before the panel animates in, so no stale
            // query is shown.
            rTOFuelPricesCityListActivity.searchOpen = true;
            rTOFuelPricesCityListActivity.searchEdit.setText("");
            this.activity.searchEdit.requestFocus();
            // Visibility 8 is GONE and 0 is VISIBLE; WrongConstant is suppressed because raw ints
            // are used.
            this.activity.listContainer.setVisibility(8);
            Animation animation = AnimationUtils.loadAnimation(this.activity.activity, 2130772006);
            this.activity.adContainer.setVisibility(0);
            this.activity.searchPanel.startAnimation(animation);
            // Listener is set after startAnimation; it still receives the end callback.
            animation.setAnimationListener(new RtoFuelSearchShowListener(this));
        } else if (viewId == R.id.search_clear) {
            this.activity.resetSearch();
        }
    }
}

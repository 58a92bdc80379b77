/*
 * Click handler for the office details screen that triggers the activity's back action only for
 * the view with id back. Taps on any other view are ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeDetailsActivity;
import com.rennoto.rtovehicalinformation.R;

public class RtoOfficeDetailsBackListener implements View.OnClickListener {
    public final RtoVehiclesOfficeDetailsActivity activity;

    public RtoOfficeDetailsBackListener(RtoVehiclesOfficeDetailsActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            activity.onBackPressed();
        }
    }
}

/*
 * Click listener that routes the back button of the owner vehicles details screen to the
 * activity's back handling.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.OwnerVehiclesDetailsActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Back handler; only back_button triggers onBackPressed.
 */
public class OwnerVehiclesBackClickListener implements View.OnClickListener {
    public final OwnerVehiclesDetailsActivity activity;

    public OwnerVehiclesBackClickListener(OwnerVehiclesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            // onBackPressed runs any override the activity defines, so this behaves like the
            // system back key.
            activity.onBackPressed();
        }
    }
}

/*
 * Click listener that sends the fuel details screen back through the activity's own back handling.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.FuelDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Back handler; clicks from any view other than close_add_funds are ignored.
 */
public class FuelDetailsBackClickListener implements View.OnClickListener {
    public final FuelDetailsRtoActivity activity;

    public FuelDetailsBackClickListener(FuelDetailsRtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_add_funds) {
            // onBackPressed dispatches to any override the activity defines, so a tap acts like
            // the system back key.
            activity.onBackPressed();
        }
    }
}

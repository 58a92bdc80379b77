package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.FuelDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Back handler; clicks from any view other than backbtmid are ignored.
 */
public class FuelDetailsBackClickListener implements View.OnClickListener {
    public final FuelDetailsRtoActivity activity;

    public FuelDetailsBackClickListener(FuelDetailsRtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backbtmid) {
            activity.onBackPressed();
        }
    }
}

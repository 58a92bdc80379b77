/*
 * Click handler that routes a tap on whatever view it is attached to into the echallan screen's
 * back action, with no check of the view id.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.EchallanFindActivity;

public class EchallanFindBackListener implements View.OnClickListener {
    public final EchallanFindActivity activity;

    public EchallanFindBackListener(EchallanFindActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

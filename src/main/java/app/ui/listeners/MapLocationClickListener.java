package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeDetailsActivity;

public class MapLocationClickListener implements View.OnClickListener {
    public final RtoVehiclesOfficeDetailsActivity activity;

    public MapLocationClickListener(RtoVehiclesOfficeDetailsActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    /**
     * The query string is built in both branches but never used or sent to a map app.
     */
    @Override
    public void onClick(View v) {
        // Only builds the map query for the office address; nothing is launched.
        try {
            String geoEncoded = "geo:0,0?q=" + (activity.addressView).getText().toString();
        } catch (ActivityNotFoundException e) {
            String gmmIntentUri = "geo:0,0?q=" + (activity.addressView).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

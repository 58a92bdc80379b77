/*
 * Builds a geo URI from the office address shown on the details screen and starts a view intent
 * for it. A missing handler is absorbed silently; any other exception is only printed.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeDetailsActivity;

public class MapLocationClickListener implements View.OnClickListener {
    public final RtoVehiclesOfficeDetailsActivity activity;

    public MapLocationClickListener(RtoVehiclesOfficeDetailsActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    /**
     * Opens the office address in a map app; without one, nothing opens.
     */
    @Override
    public void onClick(View v) {
        try {
            // Coordinates 0,0 with a q query ask the map app to search the text. For example, "12
            // MG Road" becomes geo:0,0?q=12%20MG%20Road after encoding.
            String geoEncoded = "geo:0,0?q=" + Uri.encode(activity.addressView.getText().toString());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoEncoded)));
        } catch (ActivityNotFoundException e) {
        } catch (Exception e) {
            // Other exceptions are only printed, and the tap has no visible effect.
            e.printStackTrace();
        }

    }
}

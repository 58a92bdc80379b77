/*
 * Checks the RTO office list screen against its office.json asset, along with its search box, the
 * details screen a row opens and the map intent that screen sends. It also checks how back behaves
 * while a search is open. Each step reads what the previous one started. A row click starts the
 * details intent, which the test builds into an activity, and the address click there starts a geo
 * view.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeDetailsActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtoOfficeTest {

    /**
     * Idles six seconds of virtual main looper time so that delayed work has run before the list
     * is read.
     */
    private RtoVehiclesOfficeActivity openOffices() {
        RtoVehiclesOfficeActivity offices = Robolectric.buildActivity(RtoVehiclesOfficeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return offices;
    }

    /**
     * Forces a 1080 by 20000 layout so positions further down the list get a bound holder to read.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listSearchDetailsAndMap() throws Exception {
        RtoVehiclesOfficeActivity offices = openOffices();
        JSONArray file;
        try (InputStream in = offices.getAssets().open("office.json")) {
            // Unlike the question assets, this file is a bare JSON array of office objects with
            // code and district members.
            file = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        RecyclerView list = offices.findViewById(R.id.rto_office_recycler_view);
        assertEquals(file.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < file.length(); i++) {
            assertEquals(file.getJSONObject(i).getString("code"), text(row(list, i), R.id.office_code));
            assertEquals(file.getJSONObject(i).getString("district"), text(row(list, i), R.id.office_district));
        }

        offices.findViewById(R.id.search_button).performClick();
        assertEquals(View.VISIBLE, offices.findViewById(R.id.header_linearlayout).getVisibility());
        ((EditText) offices.findViewById(R.id.et_search)).setText("ahmedabad");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ahmedabad", text(row(list, 0), R.id.office_district));

        row(list, 0).performClick();
        Intent next = shadowOf(offices).getNextStartedActivity();
        assertEquals(RtoVehiclesOfficeDetailsActivity.class.getName(), next.getComponent().getClassName());
        RtoVehiclesOfficeDetailsActivity details = Robolectric.buildActivity(RtoVehiclesOfficeDetailsActivity.class, next).setup().get();
        // The details screen shows the full address in txt_model_name and its PIN code in
        // txt_chassis_number.
        String address = "Regional Transport Office, Near Subhash Bridge, Ahmedabad, Gujarat 380027";
        assertEquals(address, text(details.getWindow().getDecorView(), R.id.txt_model_name));
        assertEquals("380027", text(details.getWindow().getDecorView(), R.id.txt_chassis_number));

        details.findViewById(R.id.txt_model_name).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        // A geo:0,0?q= URI asks a map app to search for the address text rather than go to a
        // coordinate.
        assertEquals("0,0?q=" + address, map.getData().getSchemeSpecificPart());
    }

    @Test
    public void backClosesTheSearchFirstThenTheScreen() {
        RtoVehiclesOfficeActivity offices = openOffices();
        RecyclerView list = offices.findViewById(R.id.rto_office_recycler_view);
        int all = list.getAdapter().getItemCount();
        offices.findViewById(R.id.search_button).performClick();
        ((EditText) offices.findViewById(R.id.et_search)).setText("pune");
        assertEquals(1, list.getAdapter().getItemCount());

        // While a search is open, back only clears it. The screen stays open and the full list
        // returns at once. The header is gone after one second of looper time.
        offices.findViewById(R.id.back_button).performClick();
        assertFalse(offices.isFinishing());
        assertEquals(all, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, offices.findViewById(R.id.header_linearlayout).getVisibility());

        // The second back, with no search open, finishes the screen.
        offices.findViewById(R.id.back_button).performClick();
        assertTrue(offices.isFinishing());
    }
}

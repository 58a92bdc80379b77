/*
 * Robolectric tests of the fuel price screens against a stub server. Tapping a city in the list
 * opens the price screen with that city's petrol and diesel prices. A search box filters the list;
 * its close button first restores the list, then finishes the screen. A city with no prices on the
 * server shows a no-data toast and leaves the prices blank.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.FuelDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class FuelPricesTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RTOFuelPricesCityListActivity openCityList() {
        RTOFuelPricesCityListActivity a = Robolectric.buildActivity(RTOFuelPricesCityListActivity.class).setup().get();
        // Six seconds of looper time let the city list load before any rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return a;
    }

    /**
     * Binds every adapter position to a fresh holder and reads its city name, so rows that are not
     * laid out on screen are read too, in adapter order.
     */
    private static List<String> rows(RTOFuelPricesCityListActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_city);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.city_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void tappedCityShowsItsPetrolAndDieselPrice() {
        RTOFuelPricesCityListActivity cities = openCityList();
        RecyclerView list = cities.findViewById(R.id.rv_city);
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out, so
        // the chosen city has to be among the rows on screen.
        int row = rows(cities).indexOf("Port Blair");
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent next = shadowOf(cities).getNextStartedActivity();
        assertEquals(FuelDetailsRtoActivity.class.getName(), next.getComponent().getClassName());
        FuelDetailsRtoActivity prices = Robolectric.buildActivity(FuelDetailsRtoActivity.class, next).setup().get();
        TextView petrol = prices.findViewById(R.id.petrol_price_text);
        TextView diesel = prices.findViewById(R.id.diesel_price_text);
        // The prices arrive from the server after the screen opens, so the test polls until both
        // fields have text.
        assertTrue(TestSupport.waitUntil(() -> petrol.length() > 0 && diesel.length() > 0));
        assertEquals("82.46", petrol.getText().toString());
        assertEquals("78.05", diesel.getText().toString());
        assertEquals("Port Blair", ((TextView) prices.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void searchNarrowsTheListAndClosingRestoresIt() {
        RTOFuelPricesCityListActivity cities = openCityList();
        List<String> all = rows(cities);

        // Opening search must animate the search toolbar and swap the visibility of sf_cm and
        // sf_rm.
        cities.findViewById(R.id.ib_search).performClick();
        assertNotNull(cities.findViewById(R.id.search_toolbar).getAnimation());
        assertEquals(View.VISIBLE, cities.findViewById(R.id.sf_cm).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.sf_rm).getVisibility());
        ((EditText) cities.findViewById(R.id.et_search)).setText("GARH");
        assertEquals(List.of("Dibrugarh", "Chandigarh", "Chandigarh", "Chhattisgarh", "Raigarh", "Garhwa",
                "Ramgarh", "Rajgarh", "Tikamgarh"), rows(cities));

        // The first close only leaves search mode, and after 300 ms of looper time the full list
        // and the icons must be back; a second close then finishes the screen.
        cities.findViewById(R.id.ib_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(all, rows(cities));
        assertEquals(View.GONE, cities.findViewById(R.id.sf_cm).getVisibility());
        assertEquals(View.VISIBLE, cities.findViewById(R.id.sf_rm).getVisibility());
        assertFalse(cities.isFinishing());

        cities.findViewById(R.id.ib_close).performClick();
        assertTrue(cities.isFinishing());
    }

    @Test
    public void cityWithoutPricesShowsNoData() {
        // The price screen is opened directly with a city extra and a price-path extra, skipping
        // the list.
        Intent intent = new Intent().putExtra(app.vehicle2.AppConfig.fuelCityKey, "Anantapur")
                .putExtra(app.vehicle2.AppConfig.fuelUrlKey, "/123/CURRENTFUEL-price-in-Anantapur");
        FuelDetailsRtoActivity prices = Robolectric.buildActivity(FuelDetailsRtoActivity.class, intent).setup().get();
        // Two toasts must appear, and the latest must carry the no-data text in its custom
        // toastText view.
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2));
        assertEquals(prices.getString(R.string.no_data_found),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString());
        assertEquals("", ((TextView) prices.findViewById(R.id.petrol_price_text)).getText().toString());
    }
}

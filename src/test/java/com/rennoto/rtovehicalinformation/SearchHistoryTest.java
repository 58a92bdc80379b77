/*
 * Checks the search history screen. Lookups are recorded by opening the owner details screen with
 * a vehicle extra. The history list is then opened, compared with those lookups, and its share,
 * open and delete actions are exercised. Deletion is checked both in the list and through
 * DatabaseHelper, so the adapter and the stored rows must change together. The empty case records
 * no lookups and expects the empty text in place of the list.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vehicle2.AppConfig;
import app.vehicle2.DatabaseHelper;

import com.rennoto.rtovehicalinformation.AppComp.activity.OwnerVehiclesDetailsActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;

import entities.OwnerVehicle;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    /**
     * Only opening the details screen happens here; the later count of two rows shows that this
     * alone records each lookup. The model goes into vehicleType and the date into
     * registrationNumber, and the history rows are expected to show them as model and date.
     */
    private static void lookUp(String ownerId, String plate, String owner, String model, String date) {
        OwnerVehicle vehicle = new OwnerVehicle();
        vehicle.ownerId = ownerId;
        vehicle.vehicleId = plate;
        vehicle.ownerName = owner;
        vehicle.vehicleType = model;
        vehicle.registrationNumber = date;
        Intent intent = new Intent().putExtra(AppConfig.ownerDetailsKey, vehicle);
        Robolectric.buildActivity(OwnerVehiclesDetailsActivity.class, intent).setup();
    }

    private static SearchHistoryRtoActivity openHistory() {
        SearchHistoryRtoActivity history = Robolectric.buildActivity(SearchHistoryRtoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return history;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * measure(0, 0) passes unspecified specs; the fixed 1000 by 2000 layout then creates holders
     * for the rows that fit.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each delete asks first, and the clicked dialog button decides the outcome. Idling lets the
     * result reach the list before the caller checks it.
     */
    private static void answerDelete(View row, int button) {
        row.findViewById(R.id.history_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsDeletesSharesAndOpensSavedLookups() {
        lookUp("1001", "MH12AB1234", "RAHUL DESHPANDE", "MARUTI SUZUKI / SWIFT VXI", "12-Mar-2018");
        lookUp("1002", "DL3CAF0001", "ANITA SHARMA", "HYUNDAI / I20 ASTA", "05-Jul-2016");
        SearchHistoryRtoActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.card_recycler_view);
        DatabaseHelper db = new DatabaseHelper(history);

        // Rows follow the order of the lookUp calls, so the first lookup is at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("RAHUL DESHPANDE", text(first, R.id.history_owner));
        assertEquals("MH12AB1234", text(first, R.id.history_plate));
        assertEquals("MARUTI SUZUKI / SWIFT VXI", text(first, R.id.history_model));
        assertEquals("12-Mar-2018", text(first, R.id.history_date));
        assertEquals("ANITA SHARMA", text(row(list, 1), R.id.history_owner));

        first.findViewById(R.id.history_share).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing starts a chooser that wraps the intent carrying the text, so the text is read
        // through EXTRA_INTENT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("OWNER NAME:RAHUL DESHPANDE") && shared.contains("VEHICAL NAME:MH12AB1234"));

        first.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        SearchHistoryDetailsRtoActivity details = Robolectric.buildActivity(SearchHistoryDetailsRtoActivity.class, open).setup().get();
        assertEquals("RAHUL DESHPANDE", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        // On the details screen, txt_amount holds the plate.
        assertEquals("MH12AB1234", ((TextView) details.findViewById(R.id.txt_amount)).getText().toString());

        // Cancelling leaves both the list and the database at two entries.
        answerDelete(first, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, db.getContacts().size());

        // Confirming removes the first entry from both, so ANITA SHARMA moves to position 0. Rows
        // are fetched again from here on.
        answerDelete(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ANITA SHARMA", db.getContacts().get(0).name);
        assertEquals("ANITA SHARMA", text(row(list, 0), R.id.history_owner));

        // Deleting the last entry empties the database and brings up txtEmpty.
        answerDelete(row(list, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getContacts().size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void emptyHistoryShowsEmptyText() {
        SearchHistoryRtoActivity history = openHistory();
        // With nothing recorded, the list is GONE rather than shown empty.
        assertEquals(View.VISIBLE, history.findViewById(R.id.txtEmpty).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.card_recycler_view).getVisibility());
    }
}

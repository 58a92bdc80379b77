/*
 * Robolectric tests of the owner search form against a stub server. The three plate fields are
 * joined into one number. A known number opens the details screen and is stored in history once.
 * Bad input, an unknown number and a lost connection each end in an alert, with no details screen.
 * The e-challan button opens a web page whose loading overlay hides once the page finishes.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.ProgressDialogHelper;
import app.vehicle2.DatabaseHelper;

import com.rennoto.rtovehicalinformation.AppComp.activity.EchallanFindActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.OwnerVehiclesDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class FindOwnerTest {
    private ReplacementServer server;
    private FindOwnerNameDisplayActivity form;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The progress dialog is a static field shared across tests, so it is reset before each
        // form is built; the null checks below then only see a dialog this test opened.
        ProgressDialogHelper.progressDialog = null;
        form = Robolectric.buildActivity(FindOwnerNameDisplayActivity.class).setup().get();
        // Six seconds of looper time let the form's delayed start-up work finish before any field
        // is typed into.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills the three plate parts and presses search; e.g. MH12, AB and 1234 are expected to form
     * MH12AB1234.
     */
    private void search(String part1, String part2, String part3) {
        ((EditText) form.findViewById(R.id.registrationEdit)).setText(part1);
        ((EditText) form.findViewById(R.id.ownerNameEdit)).setText(part2);
        ((EditText) form.findViewById(R.id.engineNumber)).setText(part3);
        form.findViewById(R.id.searchButton).performClick();
    }

    private OwnerVehiclesDetailsActivity openDetails() {
        // The details screen starts only after the server replies, so the helper polls until a
        // started intent is queued, then consumes it.
        assertTrue(TestSupport.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(OwnerVehiclesDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OwnerVehiclesDetailsActivity.class, next).setup().get();
    }

    /**
     * Reads the text of the latest dialog, which must be an alert dialog that is showing.
     */
    private static String alertMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void knownPlateOpensOwnerDetailsAndIsSavedOnce() {
        // Collects every message OkHttp writes to java.util.logging, so the test can prove that
        // the owner's name from the response never reaches the log.
        List<String> logged = new ArrayList<>();
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new Handler() {
            @Override public void publish(LogRecord r) { logged.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        search("MH12", "AB", "1234");
        OwnerVehiclesDetailsActivity details = openDetails();
        assertEquals("RAHUL DESHPANDE", ((TextView) details.findViewById(R.id.name_label)).getText().toString());
        assertEquals("MH12AB1234", ((TextView) details.findViewById(R.id.vno_label)).getText().toString());
        assertEquals("", form.registrationEdit.getText().toString());
        // The history database must hold exactly one row after the first lookup.
        assertEquals(1, new DatabaseHelper(details).getContacts().size());
        assertTrue(logged.toString(), logged.stream().noneMatch(line -> line.contains("RAHUL")));

        // Searching the same number again must open details again without adding a second history
        // row.
        search("MH12", "AB", "1234");
        OwnerVehiclesDetailsActivity again = openDetails();
        assertEquals(1, new DatabaseHelper(again).getContacts().size());

        again.findViewById(R.id.back_button).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void formRejectsEmptyPartAndNonPlateWithoutRequestAndClears() {
        // An empty part gets its own message, not the plate-format one.
        search("MH12", "", "1234");
        assertEquals(form.getString(R.string.error_owner_number), alertMessage());

        // The parts join to 1234AB, which has no plate shape. The form must show the registration
        // error and open neither a progress dialog nor a new screen.
        search("12", "34", "AB");
        assertEquals(form.getString(R.string.error_fill_registration_mandatory), alertMessage());
        assertNull(ProgressDialogHelper.progressDialog);
        assertNull(shadowOf(form).getNextStartedActivity());

        // The clear icon and the reset button must each empty all three fields; reset is tried
        // while the fields still hold text.
        form.findViewById(R.id.clearEdittext).performClick();
        assertEquals("", form.registrationEdit.getText().toString() + form.ownerNameEdit.getText() + form.engineNumberEdit.getText());
        search("MH12", "AB", "1234x");
        form.findViewById(R.id.resetButton).performClick();
        assertEquals("", form.registrationEdit.getText().toString() + form.ownerNameEdit.getText() + form.engineNumberEdit.getText());

        form.findViewById(R.id.backbtmid).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void unknownPlateShowsServerMessage() {
        // The server's not-found message must be shown unchanged, with the joined number inside
        // it.
        search("MH12", "ZZ", "0000");
        // The alert only appears after the server replies, so the test polls for it.
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("No record found for MH12ZZ0000", alertMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void noConnectionShowsMessageWithoutRequest() {
        // Marks the active, mobile and wifi network infos as disconnected, so whichever
        // connectivity check the form makes sees no network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(offline);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, offline);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, offline);

        search("MH12", "AB", "1234");
        // With no network, the form must show the no-internet alert and open neither a progress
        // dialog nor a details screen.
        assertEquals(form.getString(R.string.no_internet), alertMessage());
        assertNull(ProgressDialogHelper.progressDialog);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void echallanButtonOpensChallanPageAndOverlayHidesWhenLoaded() {
        form.findViewById(R.id.echallan_btn).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(EchallanFindActivity.class.getName(), next.getComponent().getClassName());

        EchallanFindActivity echallan = Robolectric.buildActivity(EchallanFindActivity.class, next).setup().get();
        WebView web = echallan.findViewById(R.id.WebView);
        View overlay = echallan.findViewById(R.id.progressspinLayoutECHALLAN);
        // The challan page loads a fixed URL. Its overlay stays visible until the web client's
        // page-finished callback runs.
        assertEquals("https://echallanweb.gov.in/index/accused-challan#challan_list", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, overlay.getVisibility());
    }
}

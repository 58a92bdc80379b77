/*
 * Robolectric tests of the main menu and its links to the exit screen, against a stub feed server.
 * The promo grid fills from the feed, or from the saved copy when offline, reloads on a
 * connectivity broadcast and stays empty when the saved copy is malformed. The popup menu, start
 * button, back button, storage permission results and the once-per-install check-in each behave as
 * asserted.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import data.PrefHelper;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Grid names in the order the stub feed serves them; the exit screen test reuses this list.
     */
    static final List<String> FEED = List.of("Tyre Pressure Log", "Mileage Tracker", "Parking Reminder", "Service Due Alarm");

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Marks the active, mobile and wifi infos as disconnected, so the app's isConnected check sees
     * no network; the exit screen test shares this helper.
     */
    static void goOffline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(off);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, off);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
    }

    /**
     * Idles the looper, then reads the names of the grid's attached child views only, in layout
     * order.
     */
    static List<String> shownNames(RecyclerView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    private static S_SplashActivity openMenu() {
        return Robolectric.buildActivity(S_SplashActivity.class).setup().get();
    }

    /**
     * Opens the popup menu, clicks the list row at the given position and returns the intent that
     * click started, consuming it. Position 0 shares, 1 opens the privacy page, 2 opens the store
     * apps page and 3 opens the rating page.
     */
    static Intent clickPopupItem(S_SplashActivity menu, int position) {
        menu.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf((Application) RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void feedFillsGridAndOfflineGridComesFromCache() {
        S_SplashActivity online = openMenu();
        assertTrue(TestSupport.waitUntil(() -> shownNames(online.recyclerView).size() == FEED.size()));
        assertEquals(FEED, shownNames(online.recyclerView));

        // The second menu opens with the server stopped and the device offline, so the same names
        // must come from the copy saved by the first load.
        server.stop();
        goOffline();
        assertEquals(FEED, shownNames(openMenu().recyclerView));
    }

    @Test
    public void connectivityBroadcastReloadsResumedGrid() {
        goOffline();
        S_SplashActivity menu = openMenu();
        // When the menu opens offline, nothing is loaded and the grid has no children.
        assertEquals(List.of(), shownNames(menu.recyclerView));

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // After the device goes online, a connectivity broadcast alone must reload the grid of the
        // resumed menu.
        menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(TestSupport.waitUntil(() -> shownNames(menu.recyclerView).equals(FEED)));
    }

    @Test
    public void malformedCacheLeavesGridsEmpty() {
        goOffline();
        PrefHelper prefs = PrefHelper.getInstance(RuntimeEnvironment.getApplication());
        // Saved copies are kept under the feed path plus _json. A truncated JSON copy and a
        // non-JSON copy must each leave their grid without an adapter rather than fail.
        prefs.putString("splash1_json", "{\"data\": [");
        prefs.putString("exit_json", "<html>");
        assertNull(openMenu().recyclerView.getAdapter());
        S_ExitActivity exit = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        assertNull(exit.gridView.getAdapter());
    }

    @Test
    public void popupMenuStartButtonAndBack() throws Exception {
        TestSupport.forgetSharedFileRoots();
        S_SplashActivity menu = openMenu();
        assertTrue(TestSupport.waitUntil(() -> shownNames(menu.recyclerView).size() == FEED.size()));

        Intent share = clickPopupItem(menu, 0);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent, whose stream must be a content URI under the
        // package's provider authority.
        Uri image = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", image.getScheme());
        assertEquals(menu.getPackageName() + ".provider", image.getAuthority());

        assertEquals(Uri.parse("https://play.google.com/store/apps"), clickPopupItem(menu, 2).getData());
        assertEquals(Uri.parse("market://details?id=" + menu.getPackageName()), clickPopupItem(menu, 3).getData());

        menu.findViewById(R.id.btn_sel).performClick();
        assertEquals(SelectionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Back does not finish the menu. It starts the exit screen for a result with request code
        // 3, and only a RESULT_OK answer finishes the menu.
        menu.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(S_ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(3, exit.requestCode);
        assertFalse(menu.isFinishing());
        shadowOf(menu).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void storagePermissionResultGrantedAndDenied() {
        S_SplashActivity menu = openMenu();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Opening the menu already requests the storage permissions with code 101.
        assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);

        // If every permission is granted, no dialog shows. A denial with a rationale to show opens
        // an alert that asks again.
        menu.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(menu.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        menu.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
    }

    @Test
    public void readPermissionCancelledOrDeniedForGoodIsNotAskedAgain() {
        S_SplashActivity menu = openMenu();
        String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // For codes 1 and 110, neither a cancelled request (empty results) nor a denial without
        // rationale may ask again, so the last request stays the 101 one from opening.
        for (int code : new int[]{1, 110}) {
            menu.onRequestPermissionsResult(code, read, new int[0]);
            menu.onRequestPermissionsResult(code, read, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);
        }
        // Only once a rationale should be shown does a denied read under 110 ask again, using that
        // code.
        shadowOf(menu.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        menu.onRequestPermissionsResult(110, read, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(110, shadowOf(menu).getLastRequestedPermission().requestCode);
    }

    @Test
    public void gmCheckReachesServerOncePerInstall() {
        openMenu();
        // The first menu's check-in logs under GmCheckTask once the reply arrives. A second menu
        // in the same install must not check in again, even after its grid has loaded.
        assertTrue(TestSupport.waitUntil(() -> !ShadowLog.getLogsForTag("GmCheckTask").isEmpty()));
        S_SplashActivity second = openMenu();
        assertTrue(TestSupport.waitUntil(() -> shownNames(second.recyclerView).size() == FEED.size()));
        List<ShadowLog.LogItem> checkIns = ShadowLog.getLogsForTag("GmCheckTask");
        assertEquals(1, checkIns.size());
        // The one logged reply must contain the "count":1 field of the server's answer.
        assertTrue(checkIns.get(0).msg, checkIns.get(0).msg.contains("\"count\":1"));
    }
}

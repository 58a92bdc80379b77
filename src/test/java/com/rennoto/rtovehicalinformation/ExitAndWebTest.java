/*
 * Robolectric tests of the exit screen and the web page screen against a stub feed server. The
 * exit grid fills from the feed when online and, when offline, from what the first run left
 * behind. The dialog's button ends the app and the no button returns to the menu. The web page
 * loads the privacy link that the feed supplies.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_WebActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ExitAndWebTest {
    /**
     * The exit grid must show exactly these names in this order, as the stub server serves them.
     */
    private static final List<String> EXIT_FEED = List.of("Trip Expense Split", "Toll Receipt Keeper", "Simple Unit Converter");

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
     * Idles the looper first so pending adapter work lands, then reads the names from the grid's
     * attached child views only.
     */
    private static List<String> shownNames(GridView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void exitGridYesDialogEndsAppNoReturnsToMenu() {
        S_ExitActivity exit = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        // The grid fills asynchronously from the server, so the test polls until it matches.
        assertTrue(TestSupport.waitUntil(() -> shownNames(exit.gridView).equals(EXIT_FEED)));

        exit.findViewById(R.id.btn_yes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One second of looper time passes before the test checks that the dialog's native ad
        // layout is still gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad_layout).getVisibility());
        dialog.findViewById(R.id.exni).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(exit.isFinishing());

        // With the server stopped and the device offline, the second exit screen must fill its
        // grid without a network read, from data the first run left behind.
        server.stop();
        MainMenuTest.goOffline();
        S_ExitActivity offline = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        assertEquals(EXIT_FEED, shownNames(offline.gridView));
        // The no button must start the main menu and finish the exit screen.
        offline.findViewById(R.id.btn_nos).performClick();
        assertEquals(S_SplashActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void webPageShowsFeedPrivacyLink() {
        S_SplashActivity menu = Robolectric.buildActivity(S_SplashActivity.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> MainMenuTest.shownNames(menu.recyclerView).equals(MainMenuTest.FEED)));

        // Popup position 1 is the privacy entry. The privacy link stays null until a feed supplies
        // one, hence the wait for the grid above.
        Intent web = MainMenuTest.clickPopupItem(menu, 1);
        assertEquals(S_WebActivity.class.getName(), web.getComponent().getClassName());
        S_WebActivity page = Robolectric.buildActivity(S_WebActivity.class, web).setup().get();
        assertEquals(System.getProperty("promo.feed.url") + "privacy", shadowOf(page.webView).getLastLoadedUrl());

        // With activity checking on, nothing resolves the whatsapp: link, so the page's web client
        // must claim that URL and the page must stay open.
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "whatsapp://send?text=hi"));
        assertFalse(page.isFinishing());
    }
}

/*
 * Robolectric tests of the dashboard screen. Each feature button must start its own activity, and
 * that activity must then show; the back button finishes the dashboard. Share must send a provider
 * image through a chooser. Rate opens the store page, or shows a toast when nothing can handle it.
 * The home widget receiver must be declared with its provider metadata.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.rennoto.rtovehicalinformation.AppComp.WidgetProviderr;
import com.rennoto.rtovehicalinformation.AppComp.activity.*;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Builds the dashboard through the full lifecycle, then drains the main looper so work posted
     * during creation has run before the test touches views.
     */
    private SelectionActivity openDashboard() {
        SelectionActivity dashboard = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    @Test
    public void eachButtonOpensItsScreenAndBackLeaves() {
        SelectionActivity dashboard = openDashboard();
        assertEquals(View.GONE, dashboard.findViewById(R.id.nativeAdContainer).getVisibility());
        // The two arrays are parallel: the button at index i must start the activity at index i,
        // so their order has to stay matched.
        int[] buttons = {R.id.btnimage_five, R.id.btnimage_six, R.id.btnimage_seven, R.id.btnimage_eight,
                R.id.btnimage_nine, R.id.btnimage_ten, R.id.btnimage_eleven};
        Class<?>[] screens = {RtoVehiclesOfficeActivity.class, FindOwnerNameDisplayActivity.class,
                NumberGenerateActivity.class, QuestionBankActivity.class, SearchHistoryRtoActivity.class,
                TraficSignExamActivity.class, RTOFuelPricesCityListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start only.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], next).setup().get();
            // Six seconds of looper time let each screen's delayed work run before the test checks
            // that its window is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(screens[i].getName(), screen.getWindow().getDecorView().isShown());
        }
        dashboard.findViewById(R.id.image_top_backbutton).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void shareOffersTheImageAndRateOpensTheStoreOrSaysThereIsNone() throws Exception {
        TestSupport.forgetSharedFileRoots();
        SelectionActivity dashboard = openDashboard();
        dashboard.findViewById(R.id._top_share_button).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose stream must be a content URI under the
        // app's provider authority, not a file path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.rennoto.rtovehicalinformation.provider", image.getAuthority());
        // The shared image must also be written as image.png in the external cache directory and
        // must decode as a bitmap.
        File written = new File(dashboard.getExternalCacheDir(), "image.png");
        assertNotNull(BitmapFactory.decodeFile(written.getPath()));

        dashboard.findViewById(R.id._top_more_button).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.rennoto.rtovehicalinformation", store.getDataString());

        // With activity checking on, starting an intent that no activity resolves throws, so the
        // second rate click takes the no-store path and shows the toast.
        shadowOf(dashboard.getApplication()).checkActivities(true);
        dashboard.findViewById(R.id._top_more_button).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetProviderIsRegisteredWithItsInfo() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage("com.rennoto.rtovehicalinformation");
        // Exactly one receiver in the package may answer the widget update broadcast, and its
        // metadata is requested so that the provider XML can be read.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(update, PackageManager.GET_META_DATA);
        assertEquals(1, receivers.size());
        ActivityInfo widget = receivers.get(0).activityInfo;
        assertEquals(WidgetProviderr.class.getName(), widget.name);
        XmlResourceParser info = widget.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips the document start and any other events before the first element tag.
        while (info.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("appwidget-provider", info.getName());
    }
}

/*
 * Drives the app through one chain of screens under Robolectric with native graphics, so views
 * draw real pixels. At each step a view is clicked, and next turns the intent that click started
 * into a live activity. Then shoot lets the looper run before save draws the window into a
 * numbered PNG. The menu, dashboard and finder screens remain usable objects after they are left,
 * so later steps click them again to reach further screens.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.listeners.MenuItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReplacementServer;

/**
 * The start: runs the app from its launcher as the host would, with the replacement server running,
 * then walks each screen as a user would. Prints each screen's activity and saves a PNG of it under
 * target/screens/. Run with: mvn -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts saved screens. It is pre-incremented in save, so the first file is 01-splash.png and
     * the names sort in the order the shots were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        server.pointAppAtThis();
        try {
            S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
            shoot(splash, "splash");
            // Four seconds of looper time let the splash start the menu screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            S_SplashActivity menu = next(splash, S_SplashActivity.class);
            // The menu list fills after start, so it is drawn only once it has rows, or after the
            // ten-second limit.
            waitUntil(() -> menu.recyclerView.getAdapter() != null && menu.recyclerView.getAdapter().getItemCount() > 0);
            shoot(menu, "main-menu");

            // The listener is called directly with the catalog item of a menu built here, rather
            // than through a tap on a shown popup.
            PopupMenu popup = new PopupMenu(menu, menu.menuButton);
            popup.inflate(R.menu.dropdown_menu);
            new MenuItemClickListener(menu).onMenuItemClick(popup.getMenu().findItem(R.id.action_catalog));
            shoot(next(menu, Activity.class), "privacy-page");

            // Back on the main menu starts the exit screen.
            menu.onBackPressed();
            S_ExitActivity exit = next(menu, S_ExitActivity.class);
            waitUntil(() -> exit.gridView.getAdapter() != null);
            shoot(exit, "exit");
            exit.yesButton.performClick();
            // The yes button shows a dialog, which is drawn from its own window.
            shoot(exit, ShadowDialog.getLatestDialog(), "exit-dialog");

            // The menu object still works after the exit screen started, so the dashboard is
            // reached from it.
            menu.selectionButton.performClick();
            SelectionActivity dashboard = next(menu, SelectionActivity.class);
            shoot(dashboard, "dashboard");

            Activity findOwner = open(dashboard, R.id.btnimage_six, "find-owner");
            type(findOwner, R.id.registrationEdit, "MH12");
            type(findOwner, R.id.ownerNameEdit, "AB");
            type(findOwner, R.id.engineNumber, "1234");
            findOwner.findViewById(R.id.searchButton).performClick();
            shoot(next(findOwner, Activity.class), "owner-details");
            // E-challan is opened from the same finder screen after the owner details shot.
            open(findOwner, R.id.echallan_btn, "e-challan");

            open(dashboard, R.id.btnimage_nine, "search-history");

            Activity generator = open(dashboard, R.id.btnimage_seven, "number-generator");
            type(generator, R.id.end_input, "1000");
            type(generator, R.id.start_input, "1100");
            generator.findViewById(R.id.submit_relative_Layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            generator.findViewById(R.id.generate).performClick();
            shoot(next(generator, Activity.class), "number-list");

            Activity cities = open(dashboard, R.id.btnimage_eleven, "fuel-cities");
            RecyclerView cityList = cities.findViewById(R.id.rv_city);
            // Opens the city at position 1. The prices arrive later, so the shot waits until both
            // texts are non-empty.
            cityList.findViewHolderForAdapterPosition(1).itemView.performClick();
            Activity prices = next(cities, Activity.class);
            waitUntil(() -> ((android.widget.TextView) prices.findViewById(R.id.diesel_price_text)).length() > 0
                    && ((android.widget.TextView) prices.findViewById(R.id.petrol_price_text)).length() > 0);
            shoot(prices, "fuel-prices");

            Activity questions = open(dashboard, R.id.btnimage_eight, "question-bank");
            PopupMenu languages = new PopupMenu(questions, questions.findViewById(R.id.menu_button));
            languages.inflate(R.menu.menu_question_bank);
            ((PopupMenu.OnMenuItemClickListener) questions).onMenuItemClick(languages.getMenu().findItem(R.id.menu_hi_question_bank));
            shoot(questions, "question-bank-hindi");

            open(dashboard, R.id.btnimage_ten, "traffic-signs");

            Activity offices = open(dashboard, R.id.btnimage_five, "rto-offices");
            ((RecyclerView) offices.findViewById(R.id.rto_office_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
            shoot(next(offices, Activity.class), "rto-office-details");
        } finally {
            // Stopping the server in finally frees the port even when a step throws.
            server.stop();
        }
    }

    /** Clicks the view, creates the screen it starts and saves it. */
    private Activity open(Activity from, int viewId, String name) throws Exception {
        from.findViewById(viewId).performClick();
        Activity screen = next(from, Activity.class);
        shoot(screen, name);
        return screen;
    }

    /** Waits for the next screen the app starts (other intents, such as permission requests, are passed over) and creates it. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-slot array lets the lambda keep the intent it found across polls.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            // A chooser is unwrapped so a share still yields the screen inside it.
            if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            if (intent != null && intent.getComponent() != null) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private static void type(Activity screen, int viewId, String text) {
        ((EditText) screen.findViewById(viewId)).setText(text);
    }

    private void shoot(Activity screen, String name) throws Exception {
        // Six seconds of looper time let delayed work and loading settle before the window is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        save(screen, screen.getWindow().getDecorView(), name);
    }

    private void shoot(Activity screen, Dialog dialog, String name) throws Exception {
        // Only runs pending work without advancing time, so the dialog is drawn as it looks just
        // after it opened.
        shadowOf(Looper.getMainLooper()).idle();
        save(screen, dialog.getWindow().getDecorView(), name);
    }

    private void save(Activity screen, View root, String name) throws Exception {
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        // createBitmap rejects a zero width or height, so a view that has not been laid out still
        // gives a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + shots + ": " + screen.getClass().getName() + " (" + name + ") -> " + file);
    }

    /**
     * Checks the condition before each round, so a condition that is already true costs no wait.
     * After 200 rounds of 50 ms it returns silently and the caller carries on.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

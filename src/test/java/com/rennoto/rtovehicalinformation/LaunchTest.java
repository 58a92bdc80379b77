/*
 * Robolectric smoke tests: the launch screen must hand over to the main menu after four seconds,
 * and every listed activity must build and settle when given one shared intent.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.rennoto.rtovehicalinformation.AppComp.activity.*;
import com.rennoto.rtovehicalinformation.SplashExit.activities.*;

import java.time.Duration;

import models.VehicleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainMenuAfterFourSeconds() {
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
        // Four seconds of looper time must be enough for the splash delay to run and start the
        // main menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(S_SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyActivityOpens() {
        Class<?>[] screens = {S_SplashScreen.class, S_SplashActivity.class, S_ExitActivity.class, S_WebActivity.class,
                SelectionActivity.class, FindOwnerNameDisplayActivity.class, OwnerVehiclesDetailsActivity.class,
                EchallanFindActivity.class, SearchHistoryRtoActivity.class, SearchHistoryDetailsRtoActivity.class,
                NumberGenerateActivity.class, GenerateNumberListActivity.class, RTOFuelPricesCityListActivity.class,
                FuelDetailsRtoActivity.class, QuestionBankActivity.class, TraficSignExamActivity.class,
                RtoVehiclesOfficeActivity.class, RtoVehiclesOfficeDetailsActivity.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same extras: an office record whose address ends in a 6-digit
            // PIN code, and a one-element int array under SENTIMENT_NUMBER. Screens that need
            // either of these find it.
            Intent intent = new Intent();
            intent.putExtra(app.vehicle2.AppConfig.rtoDetailsKey, new VehicleInfo("Pune 411001", "MH-12", "Pune", "", "Maharashtra", "", ""));
            intent.putExtra("SENTIMENT_NUMBER", new int[1]);
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            // Six seconds of looper time run each screen's delayed work, so an exception thrown
            // there surfaces within this test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertNotNull(screen.getName(), a.getWindow().getDecorView());
        }
    }
}

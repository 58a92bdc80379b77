package com.rennoto.rtovehicalinformation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/**
 * The replacement server the app is pointed at, and waits for work the app does off the main thread.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the replacement server on a free port and points the app at it; forgets what earlier tests cached. */
    public static ReplacementServer startServer() {
        // Static state outlives each test in the same JVM, so earlier cached values are dropped
        // before the app is pointed at a new server.
        data.PrefHelper.instance = null;
        util.NetworkUtils.splashItems.clear();
        util.NetworkUtils.exitItems.clear();
        util.NetworkUtils.privacyLink = null;
        // Port 0 lets the server take any free port.
        ReplacementServer server = ReplacementServer.start(0);
        server.pointAppAtThis();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // 200 rounds of 50 ms is about ten seconds. The looper is idled before each check so work
        // posted from other threads gets to run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up instead of waiting on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** FileProvider keeps each authority's folders in a static cache, while each Robolectric test has folders of its own. */
    public static void forgetSharedFileRoots() throws ReflectiveOperationException {
        // Reaches the private field by name. If FileProvider has no such field,
        // NoSuchFieldException is thrown.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}

// Stand-in for Google Mobile Ads (not the real SDK): the SDK's internal logger.
package logging;

import android.util.Log;

public final class AdLogger {

    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

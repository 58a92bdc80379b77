/*
 * A process-wide singleton over the private "promo_feed" preferences file. It is built from the
 * application context, so it keeps no reference to an activity.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences for the promo-feed cache.
 */
public class PrefHelper {
    public static PrefHelper instance;
    public final SharedPreferences prefs;

    public PrefHelper(Context context) {
        prefs = context.getSharedPreferences("promo_feed", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so the feed threads and the UI thread can create only one instance between
     * them.
     */
    public static synchronized PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        // A key that was never written reads as "", not as null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes in the background and reports no failure.
        prefs.edit().putString(key, value).apply();
    }
}

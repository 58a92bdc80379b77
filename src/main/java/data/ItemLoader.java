/*
 * fetch starts a new thread. On it, read does a GET and returns the body, the body's "data" array
 * is parsed into Items, and the raw JSON is stored in PrefHelper under the cache key. Non-empty
 * ac_link and privacy_link values overwrite the static fields in NetworkUtils. The items are then
 * posted to the activity's UI thread, going to the primary or the exit callback according to the
 * boolean. An IOException or JSONException is logged and no callback is made.
 */
package data;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import model.Item;
import util.NetworkUtils;

/**
 * Fetches the promo feed off the main thread, caches its JSON for the offline screens, and hands
 * the parsed items to the screen on the main thread.
 */
public class ItemLoader {

    public interface ItemsCallback {
        void onPrimaryItemsLoaded(ArrayList<Item> items);

        void onExitItemsLoaded(ArrayList<Item> items);
    }

    /** The main-menu feed, cached under "splash1_json". */
    public <T extends Activity & ItemsCallback> void fetchPrimary(T activity, String url) {
        fetch(activity, url, "splash1_json", true);
    }

    /** The exit-screen feed, cached under "exit_json". */
    public <T extends Activity & ItemsCallback> void fetchSecondary(T activity, String url) {
        fetch(activity, url, "exit_json", false);
    }

    /**
     * The type bound makes the caller both an Activity, for runOnUiThread and the preferences, and
     * an ItemsCallback. Each call starts its own thread.
     */
    public <T extends Activity & ItemsCallback> void fetch(final T activity, final String url, final String cacheKey, final boolean primary) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = read(url);
                    JSONObject obj = new JSONObject(json);
                    final ArrayList<Item> items = parseItems(obj.getJSONArray("data"));
                    // The JSON is cached only after parsing has succeeded, so a malformed body
                    // never replaces the stored one.
                    PrefHelper.getInstance(activity).putString(cacheKey, json);
                    // optString returns "" for a missing key, so an absent or empty link leaves
                    // the current static value in place.
                    if (!TextUtils.isEmpty(obj.optString("ac_link"))) {
                        NetworkUtils.acLink = obj.optString("ac_link");
                    }
                    if (!TextUtils.isEmpty(obj.optString("privacy_link"))) {
                        NetworkUtils.privacyLink = obj.optString("privacy_link");
                    }
                    // The callbacks update views, so they are posted to the main thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (primary) {
                                activity.onPrimaryItemsLoaded(items);
                            } else {
                                activity.onExitItemsLoaded(items);
                            }
                        }
                    });
                } catch (IOException | JSONException e) {
                    // On failure neither callback runs; the screen gets only this log line.
                    Log.w("ItemLoader", "feed " + url + " not loaded", e);
                }
            }
        }).start();
    }

    /** Each entry of the feed's "data" array becomes an Item; a missing name throws. */
    public ArrayList<Item> parseItems(JSONArray array) throws JSONException {
        ArrayList<Item> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            // getString throws for a missing name, which aborts the whole feed. optString gives ""
            // for a missing link, and that item is kept.
            items.add(new Item(obj.getString("name"), obj.optString("link")));
        }
        return items;
    }

    /** Reads the body of a GET; any answer other than 200 throws. */
    public static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 fails here; a 404, for example, becomes an IOException
            // that names the URL and the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + " answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are all collected first and decoded once as UTF-8, so a multi-byte
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            // disconnect runs on every path, including the throw for a non-200 status.
            connection.disconnect();
        }
    }
}

/*
 * Reads, off the main thread, the feed URL built from the first path argument, then logs the
 * server's reply on the main thread; a failed read logs a warning and the reply logged is then
 * null.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import data.ItemLoader;
import web.UrlHelper;

/**
 * The once-per-install check-in: tells the feed server at the given path that this package was
 * installed.
 */
public class GmCheckTask extends AsyncTask<String, Void, String> {
    public final Context context;

    public GmCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public String doInBackground(String... paths) {
        try {
            // Only paths[0] is read, and the package name is appended to it as the package query.
            return ItemLoader.read(UrlHelper.buildUrl(paths[0]) + "?package=" + context.getPackageName());
        } catch (IOException e) {
            Log.w("GmCheckTask", "check-in failed", e);
            return null;
        }
    }

    @Override
    public void onPostExecute(String answer) {
        Log.d("GmCheckTask", "check-in: " + answer);
    }
}

/*
 * Static helpers for activities: alert dialogs, asset typefaces, half-slide transitions, hiding
 * the soft keyboard, a blank-text test and a network check. isNetworkAvailable ties several of
 * them together. When no mobile or Wi-Fi link is up and an error is wanted, it posts a
 * ShowErrorRunnable to the UI thread. That runnable calls the four-argument showAlert, whose OK
 * button is a FinishOnClickListener that may close the activity.
 */
package app.vehicle2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import app.util.TextHelper;

public class ActivityHelper
{
    public static void showAlert(Activity activity, String title, String message)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(activity.getString(R.string.ok), null);
        b.create().show();
    }

    public static void showAlert(final Activity activity, final String title, String message, boolean finishActivity)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(title);
        b.setMessage(message);
        // Not cancelable, so neither back nor an outside tap can skip the OK handler that decides
        // whether the activity finishes.
        b.setCancelable(false);
        b.setPositiveButton(activity.getString(R.string.ok), new FinishOnClickListener(finishActivity, activity));
        b.create().show();
    }

    public static Typeface  loadTypeface(String path,Context context)
    {

        return Typeface.createFromAsset(context.getAssets(), path);
    }

    public static void overrideEnterTransition(Activity activity)
    {
        // overridePendingTransition applies to the startActivity or finish call just made, so call
        // this right after one of those.
        activity.overridePendingTransition(R.anim.slide_in_right_half, R.anim.slide_out_left_half);
    }

    public static void overrideExitTransition(Activity activity)
    {
        activity.overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right_half);
    }

    @SuppressLint("WrongConstant")
    public static void hideKeyboard(View v,Activity activity)
    {
        ((InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),0 );
    }

    public static  boolean isBlankText(CharSequence text)
    {
        // True for null, empty, or the word null in any case, e.g. "NULL"; whitespace such as "  "
        // is not treated as blank.
        return (TextUtils.isEmpty(text) || (text.toString().equalsIgnoreCase("null")));
    }

    public static boolean isNetworkAvailable(Context context, boolean showError,boolean finishActivity)
    {
        // A null context gives false without logging, setting a theme or showing anything.
        if (context == null)
            return false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (cm != null)
        {
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean available;
            boolean mobileConnected = false;
            boolean wifiConnected = false;
            if (mobileInfo != null)
            {
                available = mobileInfo.isAvailable();
            }
            else
            {
                available = false;
            }
            // A link counts only when mobile or Wi-Fi is available; then connecting counts as well
            // as connected, so a link still being set up returns true.
            if ((wifiInfo != null && wifiInfo.isAvailable()) || available)
            {
                mobileConnected = (mobileInfo != null && mobileInfo.isConnectedOrConnecting());
                wifiConnected = (wifiInfo != null && wifiInfo.isConnectedOrConnecting());
            }
            if (mobileConnected || wifiConnected)
            {
                connected= true;
            }
        }

        // Runs on every call with a non-null context, whether connected or not.
        context.setTheme(R.style.Theme_AppCompat_Translucent);
        if (!connected && showError)
        {
            Log.v("TAG", TextHelper.startBuilder("context : ").append(context.toString()).toString());
            // Only an Activity can host the dialog, and runOnUiThread lets this be called from a
            // worker thread; for any other context only the log line is written.
            if (context instanceof Activity)
            {
                ((Activity) context).runOnUiThread(new ShowErrorRunnable(finishActivity, (Activity) context));
            }
        }

        return connected;
    }
}

package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import model.Item;

/**
 * Promo-feed state shared by the main menu and the exit screen: the feed paths, the links the feed
 * gives, and the items already loaded in this process.
 */
public class NetworkUtils {
    /** Feed path of the main-menu grid, resolved by UrlHelper.buildUrl. */
    public static String splashFeedPath = "splash1";
    /** Feed path of the exit-screen grid. */
    public static String exitFeedPath = "exit";
    /**
     * This starts as an empty string rather than null, unlike privacyLink.
     */
    public static String acLink = "";
    /** The privacy page the web screen shows; null until a feed gives one. */
    public static String privacyLink;
    /**
     * These lists are static, so items loaded once stay for the life of the process and are shared
     * by every screen instance.
     */
    public static ArrayList<Item> splashItems = new ArrayList<>();
    public static ArrayList<Item> exitItems = new ArrayList<>();

    /**
     * This returns false when the service is missing, when no network is active, or when the
     * active network exists but is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

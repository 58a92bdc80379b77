/*
 * Runs the main menu: a two-row, sideways-scrolling grid of promoted items, a Facebook native ad,
 * an interstitial, a popup menu, and links out to a store page and a share sheet. Feed data flows
 * from ItemLoader into onPrimaryItemsLoaded and onExitItemsLoaded, which cache lists in
 * NetworkUtils statics so later screens, S_ExitActivity included, can show them without waiting.
 * Offline, the saved "splash1_json" text is used instead. Back opens S_ExitActivity under request
 * code 3, and a RESULT_OK from it finishes this activity too. A "gm" flag in the package's
 * SharedPreferences makes GmCheckTask start on the first online launch only, and storage
 * permissions are requested at start.
 */
package com.rennoto.rtovehicalinformation.SplashExit.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.SplashExit.parser.S_NetworkChangeReceiver;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.widget.PopupMenu;

import app.listeners.ConfirmExitClickListener;
import app.listeners.FacebookNativeAdListener;
import app.listeners.MainMenuInterstitialListener;
import app.listeners.MenuItemClickListener;

import android.view.MenuInflater;

import tasks.GmCheckTask;

import adapters.RecyclerAdapter;

import data.ItemLoader;
import data.PrefHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdHelper;
import ads.AdRequest;

import util.NetworkUtils;
import web.UrlHelper;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import model.Item;

public class S_SplashActivity extends AppCompatActivity implements View.OnClickListener, ItemLoader.ItemsCallback {

    public ItemLoader itemLoader;
    public AdHelper interstitialAd;
    public LinearLayout linkButton;
    public LinearLayout selectionButton;
    public ImageView menuButton;
    public RecyclerView recyclerView;
    public RecyclerAdapter adapter;
    public Uri shareUri;
    public PrefHelper prefHelper;
    public S_NetworkChangeReceiver networkReceiver;
    public int gmChecked = 0;
    public static SharedPreferences prefs;
    public String gmStatus;
    public static SharedPreferences.Editor prefsEditor;

    /**
     * The exit screen is started first, and the interstitial is shown after it, but only if one
     * has finished loading; the exit screen's result returns to onActivityResult under request
     * code 3.
     */
    @Override
    public void onBackPressed() {
        Intent exitScreen = new Intent(this, S_ExitActivity.class);
        startActivityForResult(exitScreen, 3);
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.interstitial.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu:
                showPopup(v);
                break;
            // Like back, opening the selection screen also shows an interstitial if one is ready.
            case R.id.btn_sel:
                Intent i=new Intent(S_SplashActivity.this,SelectionActivity.class);
                startActivity(i);
                if (interstitialAd != null && interstitialAd.isLoaded())
                    interstitialAd.interstitial.show();
                break;
            case R.id.acd:
                // Connectivity is checked here; openAcLink itself only checks that a link is
                // known.
                if (NetworkUtils.isNetworkAvailable(S_SplashActivity.this)) {
                    openAcLink();
                } else {
                    Toast.makeText(S_SplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set (here it precedes even
        // super.onCreate), or the platform throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitysplash);
        itemLoader = new ItemLoader();
        prefHelper = PrefHelper.getInstance(this);

        String  gmUrl = getResources().getString(R.string.str_gm_url);

        prefs = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);
        // "gm" goes from absent to "0" on the first run and to "1" once GmCheckTask has been
        // started. For example, a first launch offline stores "0", and the next online launch runs
        // the task and stores "1".
        gmStatus = prefs.getString("gm", "");

        if (gmChecked == 0 && gmStatus.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            // commit writes synchronously, so the value read back on the next line is the one just
            // stored.
            editor.commit();
            gmStatus = prefs.getString("gm", "");
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                if (gmStatus.equals("0") == true) {
                    // The flag is written only after execute returns; if starting the task throws,
                    // the exception is swallowed and "gm" stays "0", so the next online launch
                    // tries again.
                    new GmCheckTask(getApplicationContext()).execute(gmUrl);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            }catch (Exception e){

            }
        }

        recyclerView = findViewById(R.id.mainlistview);
        menuButton = findViewById(R.id.menu);
        menuButton.setOnClickListener(this);
        selectionButton=findViewById(R.id.btn_sel);
        selectionButton.setOnClickListener(this);
        linkButton = findViewById(R.id.acd);
        linkButton.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // loadData runs before the permission request, so the grid and the ad start loading
        // whatever the user answers.
        loadData();
        checkPermissions();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // Both permissions start as granted and are overwritten only by those in the
                // result, so a permission left out of this request counts as granted. For example,
                // if only READ was requested and granted, both checks pass.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("S_SplashActivity", "sms & location services permission granted");
                    } else {
                        Log.d("S_SplashActivity", "Some permissions are not granted ask again ");
                        // The dialog appears only while the system would still show a rationale;
                        // after a permanent denial nothing more happens. Both buttons share one
                        // ConfirmExitClickListener.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                            ConfirmExitClickListener listener = new ConfirmExitClickListener(this);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("SMS and Location Services Permission required for this app");
                            builder.setPositiveButton("OK", listener);
                            builder.setNegativeButton("Cancel", listener);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            }
            break;
            // A cancelled request has an empty array and shares nothing.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImage();
                } else {
                    if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                        // Asks again for as long as the user keeps denying, until the denial is
                        // permanent and the system no longer shows the prompt.
                        requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case 110:
                // Re-asks while the user denies and the system still allows a rationale; a grant
                // needs no action.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 110);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, which unregisters this same instance; a fresh receiver is made on
        // every resume.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // A new AdHelper and ad request are made on every resume, so a back or selection tap after
        // returning uses an interstitial loaded during this visit. The listener is attached after
        // loadAd is called.
        interstitialAd = new AdHelper(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest=new AdRequest.AdRequestBuilder().build();
        interstitialAd.interstitial.loadAd(adRequest);
        interstitialAd.setAdListener(new MainMenuInterstitialListener(this));
    }

    /**
     * Inflates R.menu.dropdown_menu into a popup anchored on the tapped view; item clicks go to a
     * MenuItemClickListener built with this activity.
     */
    public void showPopup(View view) {
        final PopupMenu popup = new PopupMenu(S_SplashActivity.this, view);
        MenuInflater inflater = new MenuInflater(S_SplashActivity.this);
        inflater.inflate(R.menu.dropdown_menu, popup.getMenu());
        try {
            Field mFieldPopup = Class.forName(popup.getClass().getName()).getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SubMenu subMenu = item.getSubMenu();
            // Have a sub menu ?
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                }
            }
        }
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popup.show();
    }

    /**
     * Online, this requests the native ad and the splash feed, and prefetches the exit feed only
     * while NetworkUtils.exitItems is empty. Cached splash items are shown at once; when there are
     * none, the splash feed is requested again. Offline, it reads the saved "splash1_json" text:
     * non-empty "ac_link" and "privacy_link" values replace the static links, then a non-empty
     * "data" array fills the grid.
     */
    public void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadNativeAd(this, findViewById(R.id.nativetem));
            itemLoader.fetchPrimary(this, UrlHelper.buildUrl(NetworkUtils.splashFeedPath));
            if (NetworkUtils.exitItems.size() > 0) {

            } else {
                itemLoader.fetchSecondary(this, UrlHelper.buildUrl(NetworkUtils.exitFeedPath));
            }
            if (NetworkUtils.splashItems.size() > 0) {
                setRecyclerView(NetworkUtils.splashItems);
            } else {
                itemLoader.fetchPrimary(this, UrlHelper.buildUrl(NetworkUtils.splashFeedPath));
            }
        } else {
            String jsonString = prefHelper.getString("splash1_json");
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    // optString returns an empty string for a missing key, never null, so the
                    // emptiness test is what keeps an earlier link when the cache lacks one.
                    if (obj.optString("ac_link") != null && !TextUtils.isEmpty(obj.optString("ac_link"))) {
                        NetworkUtils.acLink = obj.optString("ac_link");
                    }
                    if (obj.optString("privacy_link") != null && !TextUtils.isEmpty(obj.optString("privacy_link"))) {
                        NetworkUtils.privacyLink = obj.optString("privacy_link");
                    }
                    // getJSONArray throws JSONException when "data" is missing; the catch below
                    // prints it, and any links read above are kept.
                    JSONArray jsonArray = obj.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        ArrayList<Item> arrayList = itemLoader.parseItems(jsonArray);
                        setRecyclerView(arrayList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The native ad loads asynchronously; FacebookNativeAdListener receives the ad, the context
     * and the layout to place it in once it arrives.
     */
    public void loadNativeAd(Context context, NativeAdLayout nativeAdlayout) {
        NativeAd nativeAd = new NativeAd(this, getString(R.string.facebook_native));
        nativeAd.setAdListener(new FacebookNativeAdListener(this, nativeAd, context, nativeAdlayout));
        nativeAd.loadAd();
    }

    @Override
    public void onPrimaryItemsLoaded(ArrayList<Item> items) {
        // Null or empty results leave the grid as it is; a non-empty list is cached as the splash
        // items and shown.
        if (items != null && items.size() > 0) {
            NetworkUtils.splashItems = items;
            setRecyclerView(items);
        }
    }

    @Override
    public void onExitItemsLoaded(ArrayList<Item> items) {
        // Only caches the exit items here; S_ExitActivity displays them by reading
        // NetworkUtils.exitItems.
        if (items != null && items.size() > 0) {
            NetworkUtils.exitItems = items;
        }
    }

    /**
     * Each call builds a new adapter that replaces the previous one, handing it the given list as
     * is.
     */
    public final void setRecyclerView(ArrayList<Item> items) {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new RecyclerAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the exit screen started from onBackPressed; passing RESULT_OK on lets
        // this activity's own caller close as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Depends on the registration done in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }

    /**
     * Returns true only when read and write access are both already granted. Otherwise it requests
     * just the missing ones under code 101 and returns false, and the answer arrives later in
     * onRequestPermissionsResult. For example, with read granted and write denied, the request
     * holds only WRITE_EXTERNAL_STORAGE.
     */
    public final boolean checkPermissions() {
        int writePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), 101);
            return false;
        }
        return true;
    }

    /**
     * Opens the store page through the market: scheme; when no installed app handles it, the
     * ActivityNotFoundException is caught and a toast is shown.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(S_SplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * NetworkUtils.acLink comes from the feed or the offline cache; a null or empty link, or any
     * failure to start the view intent, shows the same toast.
     */
    public final void openAcLink() {
        try {
            if (NetworkUtils.acLink != null && !NetworkUtils.acLink.equals("")) {
                Uri uri = Uri.parse(NetworkUtils.acLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                Toast.makeText(S_SplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(S_SplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes R.drawable.share_img as image.png in the external cache directory, replacing the file
     * each time, then offers it with a store link through a chooser. A write failure is rethrown
     * as a RuntimeException.
     */
    public final void shareImage() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_img);
        File file = new File(this.getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 a content Uri is used; the authority, package name plus ".provider",
            // must match a declared FileProvider, or getUriForFile throws
            // IllegalArgumentException.
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            shareUri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}

/*
 * Shows an exit screen: a grid of promoted items and a full-screen dialog that hosts a native ad.
 * Items come from the exit feed through ItemLoader, whose onExitItemsLoaded callback stores them
 * in NetworkUtils.exitItems and fills the grid. When the device is offline, the last feed saved
 * under "exit_json" is parsed instead. The ad request starts in onCreate, before the dialog is
 * ever shown, and populateNativeAdView binds a loaded ad's assets onto a UnifiedNativeAdView. A
 * connectivity receiver is registered in onResume and removed in onPause, so those two calls must
 * stay paired.
 */
package com.rennoto.rtovehicalinformation.SplashExit.activities;

import logging.AdLogger;

import admob.AdListenerWrapper;
import admob.LoaderBuilder;
import admob.AdapterFactory;
import admob.AdClientRegistry;
import admob.NativeAdImpl;
import admob.NativeListenerWrapper;
import admob.NativeOptionsWrapper;

import java.util.Objects;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.listeners.BackKeyListener;
import app.listeners.CardAdListener;
import app.listeners.DismissAndExitClickListener;
import app.listeners.EmptyAdListener;
import app.listeners.GoToSplashClickListener;
import app.listeners.NativeAdLoadedCallback;
import app.listeners.SetAdapterRunnable;
import app.listeners.ShowDialogClickListener;

import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.SplashExit.parser.S_NetworkChangeReceiver;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import data.ItemLoader;
import data.PrefHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.NativeAdLoader;
import ads.VideoSettings;
import ads.AdRequest;
import ads.VideoControl;

import model.Item;

import adapters.ListAdapter;

import nativeads.NativeAd2;
import nativeads.NativeAdSettings;

import util.NetworkUtils;
import web.UrlHelper;

/**
 * Implements ItemLoader.ItemsCallback so the loader can hand back parsed feed items; only the
 * exit-feed callback does anything here.
 */
public class S_ExitActivity extends AppCompatActivity implements ItemLoader.ItemsCallback {
    public TextView noButton, yesButton;
    /**
     * Built once in onCreate and reused; its content view must be set before the exit view and the
     * ad container are looked up in it, or findViewById returns null.
     */
    public Dialog exitDialog;
    public ItemLoader itemLoader;
    public PrefHelper prefHelper;
    public BroadcastReceiver networkReceiver;

    public GridView gridView;
    /**
     * Backing list for the grid adapter; setRecyclerView refills it in place.
     */
    public ArrayList<Item> items;

    /**
     * Registers each asset view on the ad view, fills it from the ad, and only then calls
     * setNativeAd, so the ad view knows its asset views before the ad is attached. A missing icon
     * or star rating collapses its view (GONE), while a missing price or store only hides it
     * (INVISIBLE) and keeps its space in the layout.
     */
    public final void populateNativeAdView(NativeAd2 nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.enr);
        ImageView bgview = adView.findViewById(R.id.nebg);

        VideoControl videoControl = nativeAd.getVideoControl();
        videoControl.setCallback(new EmptyAdListener(this));

        // Video ads get the media view and hide the static background; otherwise the first image
        // is shown instead, when the ad carries one.
        if (videoControl.hasVideoContent()) {
            adView.setMediaView(mediaView);
            bgview.setVisibility(View.GONE);
        } else {
            adView.setImageView(bgview);
            mediaView.setVisibility(View.GONE);
            // An image ad with no images leaves the background view empty rather than failing on
            // get(0).
            if (!((NativeAdImpl) nativeAd).images.isEmpty()) {
                bgview.setImageDrawable(((NativeAdImpl) nativeAd).images.get(0).drawable);
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.en_ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ven));
        adView.setCallToActionView(adView.findViewById(R.id.vibtn));
        adView.setIconView(adView.findViewById(R.id.vfov));
        adView.setPriceView(adView.findViewById(R.id.venvv));
        adView.setStarRatingView(adView.findViewById(R.id.vf_ratingbar));
        adView.setStoreView(adView.findViewById(R.id.vestore));
        adView.setAdvertiserView(adView.findViewById(R.id.vef_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (((NativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // Runs after the text is set, so the advertiser view stays hidden even when the ad names
        // an advertiser.
        adView.getAdvertiserView().setVisibility(View.GONE);

        // Must come last: the ad view binds the ad to the asset views registered above.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen1);
        itemLoader = new ItemLoader();
        prefHelper = PrefHelper.getInstance(this);
        // items and gridView must exist before loadItems, because a cached offline feed fills the
        // grid synchronously.
        items=new ArrayList<>();
        gridView=findViewById(R.id.recycler_intlist1);

        noButton = findViewById(R.id.btn_nos);
        yesButton = findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new ShowDialogClickListener(this));
        noButton.setOnClickListener(new GoToSplashClickListener(this));
        // Runs before the dialog is built; in the offline branch the grid can already be filled
        // when onCreate returns.
        loadItems();

        exitDialog = new Dialog(this, android.R.style.Theme_Translucent);

        // The dialog fills the whole screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        int deviceWidth = displayMetrics.widthPixels;
        // The factor of 1 keeps the dialog at full screen size; on a 1080 x 2340 display the
        // window is laid out at exactly 1080 x 2340 pixels.
        double d_width = (1 * deviceWidth);
        double d_height = (1 * deviceHeight);

        // Window features must be requested before setContentView on the dialog, which is why this
        // call comes before the layout is set.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        exitDialog.setContentView(R.layout.exit_dialog2);
        exitDialog.getWindow().setLayout((int) d_width, (int) d_height);
        exitDialog.setCanceledOnTouchOutside(true);
        // Key presses inside the dialog, back included, go to BackKeyListener built with this
        // activity, while the activity's own onBackPressed does nothing.
        exitDialog.setOnKeyListener(new BackKeyListener(this));

        TextView exitButton = exitDialog.findViewById(R.id.exni);
        exitButton.setOnClickListener(new DismissAndExitClickListener(this));

        // The ad container lives in the dialog's layout, so the ad loads into the dialog even
        // while the dialog is still hidden.
        loadNativeAd(exitDialog, exitDialog.findViewById(R.id.exitadcon));
    }

    /**
     * Online, this starts a fetch of the exit feed, whose result arrives through
     * onExitItemsLoaded. Items cached in NetworkUtils.exitItems by an earlier fetch are shown at
     * once; otherwise a second fetch is requested. Offline, it parses the saved "exit_json" text.
     * An absent or empty string, an empty "data" array or malformed JSON leaves the grid
     * untouched, and the JSON error is only printed.
     */
    public void loadItems() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            itemLoader.fetchSecondary(this, UrlHelper.buildUrl(NetworkUtils.exitFeedPath));

            if (NetworkUtils.exitItems.size() > 0) {
                setRecyclerView(NetworkUtils.exitItems);
            } else {
                itemLoader.fetchSecondary(this, UrlHelper.buildUrl(NetworkUtils.exitFeedPath));
            }
        } else {
            String jsonString = prefHelper.getString("exit_json");
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject obj = new JSONObject(jsonString);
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
     * Builds an ad loader for R.string.unified_ad_unit_id and attaches the loaded-ad callback
     * (which receives adContainer), default video options and a CardAdListener that receives the
     * dialog. Each setup step logs its RemoteException and carries on, so one failed step still
     * lets the load go ahead with whatever was set.
     */
    public void loadNativeAd(Dialog exitDialog, LinearLayout adContainer) {
        String unitId = getString(R.string.unified_ad_unit_id);

        Objects.requireNonNull(this, "context cannot be null");

        LoaderBuilder nativeBuilder = AdClientRegistry.instance.builderFactory.newBuilder(this, unitId, new AdapterFactory());

        // Unified Native Ads
        NativeAdLoadedCallback callback = new NativeAdLoadedCallback(this, adContainer);

        try {
            nativeBuilder.addNativeListener(new NativeListenerWrapper(callback));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to add google native ad listener", e);
        }

        VideoSettings videoSettings = new VideoSettings.Builder().build();
        NativeAdSettings.Builder optionsBuilder = new NativeAdSettings.Builder();
        optionsBuilder.videoSettings = videoSettings;
        NativeAdSettings nativeOptions = optionsBuilder.build();

        try {
            nativeBuilder.setNativeOptions(new NativeOptionsWrapper(nativeOptions));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to specify native ad options", e);
        }

        CardAdListener adListener = new CardAdListener(this, exitDialog);
        try {
            nativeBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader = null;
        try {
            adLoader = new NativeAdLoader(this, nativeBuilder.build());
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to build AdLoader.", e);
        }

        // If build() threw, adLoader is still null at this point and no ad is loaded.
        if (adLoader != null) {
            adLoader.load(new AdRequest.AdRequestBuilder().build());
        }
    }

    /**
     * Back is swallowed on the screen itself; leaving goes through the buttons or the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having registered one.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on every resume, matching the single unregister in onPause.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The exit screen does not use the primary feed, so this callback does nothing.
     */
    @Override
    public void onPrimaryItemsLoaded(ArrayList<Item> items) {

    }

    @Override
    public void onExitItemsLoaded(ArrayList<Item> items) {
        // Null or empty results are ignored, so a failed fetch keeps whatever the grid already
        // shows; a non-empty list is cached for later visits and displayed.
        if (items != null && items.size() > 0) {
            NetworkUtils.exitItems = items;
            setRecyclerView(items);
        }
    }
    /**
     * Copies the items into the field list, clearing it first so repeated calls never stack
     * entries, then builds a fresh adapter over that list. The adapter is set through
     * runOnUiThread, so that view change happens on the main thread whichever thread delivered the
     * items.
     */
    public final void setRecyclerView(ArrayList<Item> items) {
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
            Log.d("size", "setRecyclerView: "+this.items.size());
        }
        ListAdapter adapter=new ListAdapter(S_ExitActivity.this,this.items);
        runOnUiThread(new SetAdapterRunnable(this,adapter));
        gridView.setVisibility(View.VISIBLE);
    }
}

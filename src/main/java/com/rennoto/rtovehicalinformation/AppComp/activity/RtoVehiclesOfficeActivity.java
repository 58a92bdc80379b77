/*
 * Lists office entries parsed from the bundled office.json asset, filters them as the user types,
 * and opens a detail screen for a tapped entry. onCreate shows a non-cancelable ad-loading dialog
 * with a 5000 ms RtoVehiclesAdTimeoutTask, starts an interstitial and a native banner, sets up the
 * RecyclerView, and parses each JSON element into a VehicleInfo stored in officeList. onResume
 * builds a fresh AdHelper interstitial each time. After onOfficeClick starts
 * RtoVehiclesOfficeDetailsActivity, it shows that interstitial if it reports loaded. searchVisible
 * holds the search panel's state, and onBackPressed checks it before leaving the screen.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.RtoVehiclesClickListener;
import app.ui.listeners.RtoVehiclesNativeAdListener;
import listeners.RtoVehiclesSearchTextWatcher;
import app.ui.listeners.RtoVehiclesAdTimeoutTask;
import app.ui.listeners.RtoVehiclesAnimationListener;
import app.ui.listeners.RtoOfficeInterstitialAdListener;
import app.ui.listeners.RtoOfficeAdMobListener;

import adapters.RtoOfficeAdapter;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import models.VehicleInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdHelper;
import ads.AdRequest;

/**
 * Implements the adapter's click interface; onCreate stores this activity as the adapter's
 * onOfficeClickListener.
 */
public class RtoVehiclesOfficeActivity extends AppCompatActivity implements RtoOfficeAdapter.OnOfficeClickListener {


    public ImageButton backButton;
    public ImageButton searchButton;

    public LinearLayout headerLayout;
    public LinearLayout emptyLayout;
    public RelativeLayout searchLayout;
    public RelativeLayout searchPanel;
    public EditText searchBox;

    public Activity activity;

    public RecyclerView recyclerView;
    public RtoOfficeAdapter adapter;
    /**
     * The full parsed list. filterOffices always filters from it, so clearing the search restores
     * every entry.
     */
    public ArrayList<VehicleInfo> officeList;
    /**
     * Cleared by hideSearch. While it is true, a back press closes the search panel instead of
     * leaving the screen.
     */
    public boolean searchVisible = false;

    /* FB AD VIEW */
    public LinearLayout adView;
    public com.facebook.ads.NativeAdLayout adContainer;
    public com.facebook.ads.InterstitialAd interstitialAd;
    /*FacebookAd Declarations*/
    public NativeBannerAd nativeBannerAd;
    /**
     * Replaced with a new helper on every onResume, and read by onOfficeClick to decide whether to
     * show the interstitial.
     */
    public AdHelper interstitialHelper;
    public ProgressDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rennoto.rtovehicalinformation.R.layout.activity_rto_vehical_office);

        activity = this;

        ActivityHelper.overrideEnterTransition(activity);
        /********** Facebook Ad **********/
        loadingDialog = new ProgressDialog(RtoVehiclesOfficeActivity.this, com.rennoto.rtovehicalinformation.R.style.AppTheme_Pop_Dialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        Handler handler = new Handler();
        // Runs on the main thread 5000 ms after onCreate; setCancelable(false) keeps the dialog up
        // until another class dismisses it.
        handler.postDelayed(new RtoVehiclesAdTimeoutTask(this), 5000);
        loadingDialog.setCancelable(false);

        /*---------InterstitialAd--------*/
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_unit_id));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new RtoOfficeInterstitialAdListener(this));
        interstitialAd.loadAd();

        /*---------NativeBannerAd--------*/
        adContainer = (NativeAdLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.native_banner_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_ad_unit_id));
        nativeBannerAd.setAdListener(new RtoVehiclesNativeAdListener(this));
        nativeBannerAd.loadAd();
        
        headerLayout = (LinearLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.header_linearlayout);
        emptyLayout = (LinearLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.empty_linearlayout);
        searchLayout = (RelativeLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.parent_container);
        searchPanel = (RelativeLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.insert_view);
        searchBox = (EditText) findViewById(com.rennoto.rtovehicalinformation.R.id.et_search);
        backButton = (ImageButton) findViewById(com.rennoto.rtovehicalinformation.R.id.back_button);
        searchButton = (ImageButton) findViewById(com.rennoto.rtovehicalinformation.R.id.search_button);
        recyclerView = (RecyclerView) findViewById(com.rennoto.rtovehicalinformation.R.id.rto_office_recycler_view);

        // Fixed size tells the RecyclerView that changes to the adapter's contents do not change
        // its own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(RtoVehiclesOfficeActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // clickListener is a field initialiser, so it exists before onCreate; one listener serves
        // the back button, the search button and the search container.
        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);

        officeList = new ArrayList<>();

        // Every edit in the search box reaches the watcher, which is given this activity.
        searchBox.addTextChangedListener(new RtoVehiclesSearchTextWatcher(RtoVehiclesOfficeActivity.this));

        // office.json is a top-level array. Each element needs address, code, district, phone,
        // state and website; a missing key throws, and the catch ends the loop while keeping the
        // entries parsed so far.
        JSONArray array = null;
        try {
            array = new JSONArray(readOfficeJson());
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Log.e("Name", obj.getString("district"));
                String address = obj.getString("address");
                String code = obj.getString("code");
                String district = obj.getString("district");
                String phone = obj.getString("phone");
                String state = obj.getString("state");
                String website = obj.getString("website");
                String  myState="mysyate1";
                // optString returns "" when "myState" is absent, and the branch below then keeps
                // the default value. An entry with "myState": "X" stores "X" instead.
                String my_state= obj.optString("myState");
                if(my_state.equalsIgnoreCase("")){
                    myState="mysyate1";
                }else {
                    myState=my_state;
                }

                officeList.add(new VehicleInfo(address, code, district, phone, state, website,myState));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no parsed entries no adapter is created, and the list stays empty.
        if (officeList.size() > 0) {
            adapter = new RtoOfficeAdapter(RtoVehiclesOfficeActivity.this, officeList);
            adapter.onOfficeClickListener = this;
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onResume() {
        /*--------RequetAd AdMob--------*/
        //----Interstitial----
        interstitialHelper = new AdHelper(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_admob));
        // Interstitial Ad Request
        AdRequest request = new AdRequest.AdRequestBuilder().build();
        interstitialHelper.interstitial.loadAd(request);
        interstitialHelper.setAdListener(new RtoOfficeAdMobListener(this));
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel, and only a second press leaves the screen with
        // the exit transition.
        if (searchVisible) {
            hideSearch();
        } else {
            super.onBackPressed();
            ActivityHelper.overrideExitTransition(activity);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes getInterstitialAd return null after the ad is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    /**
     * Static accessors let the listener and timeout classes in other packages read and replace
     * this activity's dialog, ads and helper.
     */
    public static ProgressDialog getLoadingDialog(RtoVehiclesOfficeActivity activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(RtoVehiclesOfficeActivity activity) {
        return activity.interstitialAd;
    }

    public static AdHelper setInterstitialHelper(RtoVehiclesOfficeActivity activity, AdHelper helper) {
        activity.interstitialHelper = helper;
        return helper;
    }

    public static InterstitialAd setInterstitialAd(RtoVehiclesOfficeActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static NativeBannerAd getNativeBannerAd(RtoVehiclesOfficeActivity activity) {
        return activity.nativeBannerAd;
    }

    public static void showAd(RtoVehiclesOfficeActivity activity, NativeBannerAd nativeBannerAd) {
        activity.populateAdView(nativeBannerAd);
    }

    /**
     * Rebuilds the banner on every call. The old registration is dropped, the container is
     * emptied, and a fresh native_banner_ad_unit is inflated, filled from the ad's metadata and
     * attached. Only the title and the call-to-action button are clickable; INVISIBLE keeps the
     * button's space when the ad has none.
     */
    public final void populateAdView(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(RtoVehiclesOfficeActivity.this);
        adView = (LinearLayout) inflater.inflate(com.rennoto.rtovehicalinformation.R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adOptionsContainer = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.ad_options_view);
        AdOptionsView adOptionsView = new AdOptionsView(RtoVehiclesOfficeActivity.this, nativeBannerAd, adContainer);
        adOptionsContainer.removeAllViews();
        adOptionsContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_call_to_action);

        // Create native UI using the ad metadata
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onOfficeClick(VehicleInfo item) {
        // A tap opens the detail screen only while officeList has entries, and the tapped item
        // goes as an extra under AppConfig.rtoDetailsKey.
        if (officeList.size() > 0) {
            Intent intent = new Intent(activity, RtoVehiclesOfficeDetailsActivity.class);
            intent.putExtra(AppConfig.rtoDetailsKey, item);
            startActivity(intent);
            // The interstitial is shown after the detail screen has been started, and only when
            // the helper exists and reports a loaded ad.
            if (interstitialHelper != null && interstitialHelper.isLoaded()) {
                interstitialHelper.interstitial.show();
            }
        } else {
            Toast.makeText(activity, "Sorry, Something Went Wrong: Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the flag, plays the closing animation on the search panel and gives the animation a
     * listener bound to this activity. setText("") also notifies the registered text watcher, and
     * the keyboard is hidden.
     */
    public void hideSearch() {
        searchVisible = false;
        Animation resultPanelAnimation = AnimationUtils.loadAnimation(activity, R.anim.search_panel_close);
        searchPanel.startAnimation(resultPanelAnimation);
        resultPanelAnimation.setAnimationListener(new RtoVehiclesAnimationListener(RtoVehiclesOfficeActivity.this));
        searchBox.setText("");
        ActivityHelper.hideKeyboard(searchBox, activity);
    }

    /**
     * Case-insensitive substring match on district or website. For example, "pun" keeps a district
     * of "Pune", and an empty query matches every entry because contains("") is true.
     */
    public void filterOffices(String newText) {
        ArrayList<VehicleInfo> filteredOfficeList = new ArrayList<>();
        for (VehicleInfo item : officeList) {

            if (item.district.toLowerCase().contains(newText.toLowerCase()) || item.website.toLowerCase().contains(newText.toLowerCase())) {
                filteredOfficeList.add(item);
            }
        }
        // The adapter's items are swapped for the filtered list, and notifyDataSetChanged redraws
        // every row.
        adapter.items = filteredOfficeList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads office.json from the assets into a buffer sized by available() and decodes it as
     * UTF-8. On IOException it prints the error and returns null.
     */
    public String readOfficeJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("office.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Built when the instance is constructed and shared by the three click targets wired in
     * onCreate.
     */
    public View.OnClickListener clickListener = new RtoVehiclesClickListener(RtoVehiclesOfficeActivity.this);








}

/*
 * Shows a searchable list of fuel-price cities grouped under state entries, opens a detail screen
 * for a tapped city, and manages several ads: an Audience Network interstitial, an Audience
 * Network native banner, and a second interstitial held in an AdHelper. onCreate builds the views,
 * starts the ad loads behind a non-cancelable progress dialog, fills cityList in a fixed order and
 * hands it to CityListAdapter, which calls back into onCityClick. filter rebuilds the adapter's
 * visible items from the untouched cityList. The search toolbar's state lives in searchVisible,
 * which onBackPressed reads and closeSearch clears. Several listener objects are built with this
 * activity, static accessors let outside code read or replace the dialog and ad fields, onResume
 * replaces the AdHelper each time, and onDestroy releases the Audience Network ads.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityListAdapter;
import app.util.TextHelper;
import app.ui.listeners.ProgressDialogHelper;
import app.ui.listeners.RTOFuelPricesAdMobListener;
import app.ui.listeners.RTOFuelPricesAdTimeoutTask;
import app.ui.listeners.RTOFuelPricesAnimationListener;
import app.ui.listeners.RTOFuelPricesClickListener;
import app.ui.listeners.RTOFuelPricesInterstitialListener;
import app.ui.listeners.RTOFuelPricesNativeAdListener;
import app.ui.listeners.SearchTextWatcher;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import app.model.CityItem;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

import java.util.ArrayList;
import java.util.List;

import ads.AdRequest;
import ads.AdHelper;

/**
 * Extends ProgressDialogHelper and implements CityListAdapter.CityClickListener, so the adapter
 * created in onCreate reports taps to onCityClick on this instance.
 */
public class RTOFuelPricesCityListActivity extends ProgressDialogHelper implements CityListAdapter.CityClickListener {

    /**
     * Built during field initialization with this activity, before onCreate runs, so one shared
     * listener instance serves the search, close and home-toolbar views wired in onCreate.
     */
    public View.OnClickListener clickListener = new RTOFuelPricesClickListener(this);
    public RecyclerView cityRecyclerView;
    /**
     * Starts false, so a back press leaves the screen until something sets it; closeSearch is the
     * only place shown that clears it, and onBackPressed reads it to decide between closing search
     * and exiting.
     */
    public boolean searchVisible = false;
    public LinearLayout searchToolbarLayout;
    public ImageButton searchButton, closeButton;
    /**
     * Full, unfiltered list in display order; filter only reads it and never modifies it, so
     * clearing the search can always restore every entry.
     */
    public ArrayList<CityItem> cityList;
    public EditText searchEditText;
    public RelativeLayout homeToolbar, searchToolbar;
    public LinearLayout homeToolbarLayout;
    public CityListAdapter adapter;
    /**
     * Holds this same activity and is assigned at the start of onCreate, so helpers and intents
     * created afterwards can use it as their context.
     */
    public Activity activity;
    /**
     * Created and shown in onCreate; getProgressDialog exposes it to code that takes the activity
     * as an argument.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;

    /**
     * Replaced with a fresh instance on every onResume; it stays null before the first resume,
     * which is why onCityClick checks it before use.
     */
    public AdHelper adMobInterstitial;

    /**
     * Called by the adapter with the tapped entry's name and its path value; url must not be null,
     * because equals is called on it directly.
     */
    @Override
    public void onCityClick(int position, String item, String url) {
        // Does nothing when ActivityHelper reports no network, so neither the detail screen nor an
        // ad is shown offline.
        if (!ActivityHelper.isNetworkAvailable(activity, true, false)) {
            return;
        }

        // A non-empty path opens the detail screen; entries with an empty path fall through to the
        // toast branch below.
        if (!url.equals("")) {
            // Hides the keyboard before leaving, because search text may still have focus while
            // the list is filtered.
            ActivityHelper.hideKeyboard(searchEditText, activity);
            // Sends both the display name and the path, under the AppConfig keys, so
            // FuelDetailsRtoActivity can read them from its intent extras.
            Intent intent = new Intent(activity, FuelDetailsRtoActivity.class);
            intent.putExtra(AppConfig.fuelCityKey, item);
            intent.putExtra(AppConfig.fuelUrlKey, url);
            startActivity(intent);
            // The interstitial is shown only after startActivity and only when it has finished
            // loading; a helper that has not loaded yet is skipped silently rather than waited
            // for.
            if (adMobInterstitial != null) {
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.interstitial.show();
                }
            }

        } else if (url.equals("")) {
            // An empty path shows the api_key_error string as a toast instead of navigating.
            AppConfig.showToast(activity, getString(R.string.api_key_error));
        }

    }

    /**
     * Builds a new list of entries whose name contains text, ignoring case, and makes it the
     * adapter's item list. For example, "pur" keeps Anantapur, Raipur, Bilaspur and Burhanpur,
     * while "bihar" keeps both the "Bihar" entry and "Bihar Sharif". An empty string matches every
     * name, so clearing the search restores the whole list.
     */
    public void filter(String text) {
        ArrayList<CityItem> temp = new ArrayList<>();
        // Always scans the complete cityList rather than the adapter's current items, so widening
        // a search after narrowing it brings back entries that were hidden.
        for (CityItem dl : cityList) {
            if (dl.name.toLowerCase().contains(text.toLowerCase()) || (dl.name.toLowerCase().contains(text.toLowerCase()))) {
                temp.add(dl);
            }
        }
        // Replaces the adapter's list reference instead of editing cityList, which keeps the
        // master list intact for the next call.
        adapter.items = temp;
        // A full data-set change redraws every visible row, since the filtered list can differ
        // from the previous one at any position.
        adapter.notifyDataSetChanged();

    }

    /**
     * A back press first closes an open search bar; only when search is hidden does the activity
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (searchVisible) {
            closeSearch();
        } else {
            super.onBackPressed();
            // Applied after super.onBackPressed so that the custom exit transition is set for the
            // finish that the default back handling starts.
            ActivityHelper.overrideExitTransition(activity);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_fuel_prices_city_list);
        // Assigned before the calls below that pass it as a context.
        activity = this;
        progressDialog = new ProgressDialog(this, R.style.Base_Theme_AppCompat_Light_Dialog);
        progressDialog.setMessage("Loading Ads..");
        // The dialog is shown before any ad load starts, and the task posted next gets this
        // activity and runs 5000 ms later on the main thread's handler.
        progressDialog.show();
        new Handler().postDelayed(new RTOFuelPricesAdTimeoutTask(this), 5000);
        // With cancelable off, the back key cannot dismiss the dialog, so it stays up until code
        // outside this method closes it.
        progressDialog.setCancelable(false);

        // The Audience Network interstitial is created with the placement string from resources,
        // and its listener is attached before loadAd so load callbacks reach it.
        interstitialAd = new InterstitialAd(this, getString(R.string.fabid_interstitial));
        interstitialAd.setAdListener(new RTOFuelPricesInterstitialListener(this));
        interstitialAd.loadAd();

        // The container is looked up before the native banner load starts, because inflateAd later
        // clears it and adds the ad view to it.
        nativeAdLayout = findViewById(R.id.native_ad_container);

        // The native banner is loaded with its own placement id, and its listener is built with
        // this activity; inflateNativeBannerAd and inflateAd are the shown route for filling
        // nativeAdLayout.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fabid_native_ad_card_view));
        nativeBannerAd.setAdListener(new RTOFuelPricesNativeAdListener(this));
        nativeBannerAd.loadAd();

        ActivityHelper.overrideEnterTransition(activity);

        // The list must exist before the addPair calls below, since each of them is handed this
        // list.
        cityList = new ArrayList<>();
        homeToolbarLayout = findViewById(R.id.sf_rm);
        searchToolbarLayout = findViewById(R.id.sf_cm);
        homeToolbar = findViewById(R.id.home_toolbar);
        searchToolbar = findViewById(R.id.search_toolbar);
        searchEditText = findViewById(R.id.et_search);
        searchButton = findViewById(R.id.ib_search);
        closeButton = findViewById(R.id.ib_close);
        cityRecyclerView = findViewById(R.id.rv_city);
        // A vertical, non-reversed linear layout produces a single scrolling column of rows.
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cityRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Declares that the RecyclerView's own size does not depend on its contents, so data
        // changes from filter do not force it to re-measure itself.
        cityRecyclerView.setHasFixedSize(true);
        // The search, close and home-toolbar views all share one click listener, which must tell
        // them apart by the clicked view.
        searchButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        homeToolbar.setOnClickListener(clickListener);


        // Entries are appended in call order, which fixes the display order: a state entry with
        // "State" as its second value, followed by that state's cities with their price paths. The
        // order also controls the positions the adapter reports.
        TextHelper.addPair("Andaman and Nicobar", "State", cityList);
        TextHelper.addPair("Port Blair", "/29/CURRENTFUEL-price-in-Port Blair", cityList);

        TextHelper.addPair("Andhra Pradesh", "State", cityList);
        TextHelper.addPair("Anantapur", "/123/CURRENTFUEL-price-in-Anantapur", cityList);
        TextHelper.addPair("Chittoor", "/113/CURRENTFUEL-price-in-Chittoor", cityList);
        TextHelper.addPair("Eluru", "/130/CURRENTFUEL-price-in-Eluru", cityList);
        TextHelper.addPair("Guntur", "/85/CURRENTFUEL-price-in-Guntur", cityList);
        TextHelper.addPair("Hyderabad   ", "/8/CURRENTFUEL-price-in-Hyderabad", cityList);
        TextHelper.addPair("Kadapa", "/121/CURRENTFUEL-price-in-Kadapa", cityList);
        TextHelper.addPair("Kakinada", "/132/CURRENTFUEL-price-in-Kakinada", cityList);
        TextHelper.addPair("Kurnool ", "/125/CURRENTFUEL-price-in-Kurnool", cityList);
        TextHelper.addPair("Machilipatnam", "/127/CURRENTFUEL-price-in-Machilipatnam", cityList);
        TextHelper.addPair("Nellore", "/117/CURRENTFUEL-price-in-Nellore", cityList);
        TextHelper.addPair("Ongole", "/126/CURRENTFUEL-price-in-Ongole", cityList);
        TextHelper.addPair("Srikakulam", "/136/CURRENTFUEL-price-in-Srikakulam", cityList);
        TextHelper.addPair("Vizag", "/134/CURRENTFUEL-price-in-Vizag", cityList);
        TextHelper.addPair("Vizianagaram", "/135/CURRENTFUEL-price-in-Vizianagaram", cityList);

        TextHelper.addPair("Arunachal Pradesh", "State", cityList);
        TextHelper.addPair("Itanagar", "/20/CURRENTFUEL-price-in-Itanagar", cityList);


        TextHelper.addPair("Assam", "State", cityList);

        TextHelper.addPair("Barpeta", "/138/CURRENTFUEL-price-in-Barpeta", cityList);
        TextHelper.addPair("Dibrugarh", "/147/CURRENTFUEL-price-in-Dibrugarh", cityList);
        TextHelper.addPair("Golaghat", "/143/CURRENTFUEL-price-in-Golaghat", cityList);
        TextHelper.addPair("Guwahati", "/18/CURRENTFUEL-price-in-Guwahati", cityList);

        TextHelper.addPair("Jorhat", "/144/CURRENTFUEL-price-in-Jorhat  ", cityList);
        TextHelper.addPair("Nagaon", "/141/CURRENTFUEL-price-in-Nagaon", cityList);
        TextHelper.addPair("Nalbari", "/140/CURRENTFUEL-price-in-Nalbari", cityList);
        TextHelper.addPair("Sibsagar", "/146/CURRENTFUEL-price-in-Sibsagar", cityList);
        TextHelper.addPair("Silchar", "/137/CURRENTFUEL-price-in-Silchar", cityList);
        TextHelper.addPair("Tezpur", "/142/CURRENTFUEL-price-in-Tezpur", cityList);

        TextHelper.addPair("Bihar", "State", cityList);

        TextHelper.addPair("Araria", "/189/CURRENTFUEL-price-in-Araria", cityList);
        TextHelper.addPair("Arrah", "/207/CURRENTFUEL-price-in-Arrah", cityList);
        TextHelper.addPair("Aurangabad", "/150/CURRENTFUEL-price-in-Aurangabad", cityList);
        TextHelper.addPair("Banka", "/180/CURRENTFUEL-price-in-Banka", cityList);
        TextHelper.addPair("Begusarai", "/183/CURRENTFUEL-price-in-Begusarai", cityList);
        TextHelper.addPair("Bettiah", "/202/CURRENTFUEL-price-in-Bettiah", cityList);
        TextHelper.addPair("Bhagalpur", "/181/CURRENTFUEL-price-in-Bhagalpur", cityList);
        TextHelper.addPair("Bihar Sharif", "/176/CURRENTFUEL-price-in-Bihar Sharif", cityList);
        TextHelper.addPair("Buxar", "/205/CURRENTFUEL-price-in-Buxar", cityList);
        TextHelper.addPair("Chapra", "/204/CURRENTFUEL-price-in-Chapra", cityList);
        TextHelper.addPair("Darbhanga", "/193/CURRENTFUEL-price-in-Darbhanga", cityList);
        TextHelper.addPair("Gaya", "/151/CURRENTFUEL-price-in-Gaya", cityList);
        TextHelper.addPair("Hajipur", "/199/CURRENTFUEL-price-in-Hajipur", cityList);
        TextHelper.addPair("Jamui", "/179/CURRENTFUEL-price-in-Jamui", cityList);
        TextHelper.addPair("Jehanabad", "/174/CURRENTFUEL-price-in-Jehanabad", cityList);
        TextHelper.addPair("Katihar", "/186/CURRENTFUEL-price-in-Katihar", cityList);
        TextHelper.addPair("Khagaria", "/185/CURRENTFUEL-price-in-Khagaria", cityList);
        TextHelper.addPair("Kishanganj", "/188/CURRENTFUEL-price-in-Kishanganj", cityList);
        TextHelper.addPair("Lakhisarai", "/182/CURRENTFUEL-price-in-Lakhisarai", cityList);
        TextHelper.addPair("Madhepura", "/191/CURRENTFUEL-price-in-Madhepura", cityList);
        TextHelper.addPair("Madhubani", "/195/CURRENTFUEL-price-in-Madhubani", cityList);
        TextHelper.addPair("Motihari", "/200/CURRENTFUEL-price-in-Motihari", cityList);
        TextHelper.addPair("Munger", "/184/CURRENTFUEL-price-in-Munger", cityList);
        TextHelper.addPair("Muzaffarpur", "/198/CURRENTFUEL-price-in-Muzaffarpur", cityList);
        TextHelper.addPair("Nawada", "/175/CURRENTFUEL-price-in-Nawada", cityList);
        TextHelper.addPair("Patna", "/27/CURRENTFUEL-price-in-Patna", cityList);
        TextHelper.addPair("Purnia", "/187/CURRENTFUEL-price-in-Purnia", cityList);
        TextHelper.addPair("Samastipur", "/192/CURRENTFUEL-price-in-Samastipur", cityList);
        TextHelper.addPair("Sasaram", "/152/CURRENTFUEL-price-in-Sasaram", cityList);
        TextHelper.addPair("Sheikhpura", "/178/CURRENTFUEL-price-in-Sheikhpura", cityList);
        TextHelper.addPair("Sheohar", "/197/CURRENTFUEL-price-in-Sheohar", cityList);
        TextHelper.addPair("Sitamarhi", "/196/CURRENTFUEL-price-in-Sitamarhi", cityList);
        TextHelper.addPair("Siwan", "/203/CURRENTFUEL-price-in-Siwan", cityList);
        TextHelper.addPair("Supaul", "/190/CURRENTFUEL-price-in-Supaul", cityList);


        TextHelper.addPair("Chandigarh", "State", cityList);
        TextHelper.addPair("Chandigarh", "/15/CURRENTFUEL-price-in-Chandigarh", cityList);

        TextHelper.addPair("Chhattisgarh", "State", cityList);
        TextHelper.addPair("Ambikapur", "/265/CURRENTFUEL-price-in-Ambikapur", cityList);
        TextHelper.addPair("Bijapur", "/562/CURRENTFUEL-price-in-Bijapur", cityList);
        TextHelper.addPair("Bilaspur", "/337/CURRENTFUEL-price-in-Bilaspur", cityList);
        TextHelper.addPair("Dantewada", "/250/CURRENTFUEL-price-in-Dantewada", cityList);
        TextHelper.addPair("Dhamtari", "/252/CURRENTFUEL-price-in-Dhamtari", cityList);
        TextHelper.addPair("Durg", "/254/CURRENTFUEL-price-in-Durg", cityList);
        TextHelper.addPair("Janjgir", "/261/CURRENTFUEL-price-in-Janjgir", cityList);
        TextHelper.addPair("Jashpur", "/267/CURRENTFUEL-price-in-Jashpur", cityList);
        TextHelper.addPair("Kanker", "/251/CURRENTFUEL-price-in-Kanker", cityList);
        TextHelper.addPair("Kawardha", "/258/CURRENTFUEL-price-in-Kawardha", cityList);
        TextHelper.addPair("Korba", "/263/CURRENTFUEL-price-in-Korba", cityList);
        TextHelper.addPair("Mahasamund", "/257/CURRENTFUEL-price-in-Mahasamund", cityList);
        TextHelper.addPair("Raigarh", "/262/CURRENTFUEL-price-in-Raigarh", cityList);
        TextHelper.addPair("Raipur", "/30/CURRENTFUEL-price-in-Raipur", cityList);
        TextHelper.addPair("Rajnandgaon", "/253/CURRENTFUEL-price-in-Rajnandgaon", cityList);
        TextHelper.addPair("Surajpur", "/264/CURRENTFUEL-price-in-Surajpur", cityList);

        TextHelper.addPair("Dadra and Nagar Haveli", "State", cityList);
        TextHelper.addPair("Silvassa", "/65/CURRENTFUEL-price-in-Silvassa", cityList);

        TextHelper.addPair("Daman and Diu", "State", cityList);
        TextHelper.addPair("Daman", "/270/CURRENTFUEL-price-in-Daman", cityList);

        TextHelper.addPair("Delhi", "State", cityList);
        TextHelper.addPair("Connaught Place", "/464/CURRENTFUEL-price-in-Connaught Place", cityList);
        TextHelper.addPair("Delhi", "/2/CURRENTFUEL-price-in-Delhi", cityList);
        TextHelper.addPair("Gurgaon", "/40/CURRENTFUEL-price-in-Gurgaon", cityList);
        TextHelper.addPair("Preet Vihar", "/467/CURRENTFUEL-price-in-Preet Vihar", cityList);
        TextHelper.addPair("Rajouri Garden", "/463/CURRENTFUEL-price-in-Rajouri Garden", cityList);
        TextHelper.addPair("Sadar Bazar", "/465/CURRENTFUEL-price-in-Sadar Bazar", cityList);
        TextHelper.addPair("Saket", "/473/CURRENTFUEL-price-in-Saket", cityList);
        TextHelper.addPair("Shahdara", "/466/CURRENTFUEL-price-in-Shahdara", cityList);
        TextHelper.addPair("Vasant Vihar", "/462/CURRENTFUEL-price-in-Vasant Vihar", cityList);

        TextHelper.addPair("Goa", "State", cityList);
        TextHelper.addPair("Goa", "/272/CURRENTFUEL-price-in-Goa", cityList);
        TextHelper.addPair("Margao", "/274/CURRENTFUEL-price-in-Margao", cityList);
        TextHelper.addPair("Panjim", "/26/CURRENTFUEL-price-in-Panjim", cityList);

        TextHelper.addPair("Gujarat", "State", cityList);
        TextHelper.addPair("Ahmedabad", "/10/CURRENTFUEL-price-in-Ahmedabad", cityList);
        TextHelper.addPair("Amreli", "/296/CURRENTFUEL-price-in-Amreli", cityList);
        TextHelper.addPair("Anand", "/56/CURRENTFUEL-price-in-Anand", cityList);
        TextHelper.addPair("Bharuch", "/279/CURRENTFUEL-price-in-Bharuch", cityList);
        TextHelper.addPair("Bhavnagar", "/58/CURRENTFUEL-price-in-Bhavnagar", cityList);
        TextHelper.addPair("Bhuj", "/302/CURRENTFUEL-price-in-Bhuj", cityList);
        TextHelper.addPair("Dahod", "/287/CURRENTFUEL-price-in-Dahod", cityList);
        TextHelper.addPair("Gandhinagar", "/36/CURRENTFUEL-price-in-Gandhinagar", cityList);
        TextHelper.addPair("Godhra", "/283/CURRENTFUEL-price-in-Godhra", cityList);
        TextHelper.addPair("Himmatnagar", "/289/CURRENTFUEL-price-in-Himmatnagar", cityList);
        TextHelper.addPair("Jamnagar", "/301/CURRENTFUEL-price-in-Jamnagar", cityList);
        TextHelper.addPair("Junagadh", "/298/CURRENTFUEL-price-in-Junagadh", cityList);
        TextHelper.addPair("Kheda", "/282/CURRENTFUEL-price-in-Kheda", cityList);
        TextHelper.addPair("Mehsana", "/290/CURRENTFUEL-price-in-Mehsana", cityList);
        TextHelper.addPair("Navsari", "/62/CURRENTFUEL-price-in-Navsari", cityList);
        TextHelper.addPair("Palanpur", "/291/CURRENTFUEL-price-in-Palanpur", cityList);
        TextHelper.addPair("Patan", "/293/CURRENTFUEL-price-in-Patan", cityList);
        TextHelper.addPair("Porbandar", "/299/CURRENTFUEL-price-in-Porbandar", cityList);
        TextHelper.addPair("Rajkot", "/52/CURRENTFUEL-price-in-Rajkot", cityList);
        TextHelper.addPair("Surat", "/51/CURRENTFUEL-price-in-Surat", cityList);
        TextHelper.addPair("Surendranagar", "/294/CURRENTFUEL-price-in-Surendranagar", cityList);
        TextHelper.addPair("Vadodara", "/53/CURRENTFUEL-price-in-Vadodara", cityList);

        TextHelper.addPair("Haryana", "State", cityList);
        TextHelper.addPair("Ambala", "/331/CURRENTFUEL-price-in-Ambala", cityList);
        TextHelper.addPair("Bhiwani", "/319/CURRENTFUEL-price-in-Bhiwani", cityList);
        TextHelper.addPair("Faridabad", "/68/CURRENTFUEL-price-in-Faridabad", cityList);
        TextHelper.addPair("Fatehabad", "/326/CURRENTFUEL-price-in-Fatehabad", cityList);
        TextHelper.addPair("Hissar", "/322/CURRENTFUEL-price-in-Hissar", cityList);
        TextHelper.addPair("Jhajjar", "/318/CURRENTFUEL-price-in-Jhajjar", cityList);
        TextHelper.addPair("Jind", "/323/CURRENTFUEL-price-in-Jind", cityList);
        TextHelper.addPair("Kaithal", "/327/CURRENTFUEL-price-in-Kaithal", cityList);
        TextHelper.addPair("Karnal", "/328/CURRENTFUEL-price-in-Karnal", cityList);
        TextHelper.addPair("Kurukshetra", "/329/CURRENTFUEL-price-in-Kurukshetra", cityList);
        TextHelper.addPair("Nuh", "/314/CURRENTFUEL-price-in-Nuh", cityList);
        TextHelper.addPair("Palwal", "/315/CURRENTFUEL-price-in-Palwal", cityList);
        TextHelper.addPair("Panchkula", "/332/CURRENTFUEL-price-in-Panchkula", cityList);
        TextHelper.addPair("Panipat", "/324/CURRENTFUEL-price-in-Panipat", cityList);
        TextHelper.addPair("Rewari", "/313/CURRENTFUEL-price-in-Rewari", cityList);
        TextHelper.addPair("Rohtak", "/320/CURRENTFUEL-price-in-Rohtak", cityList);
        TextHelper.addPair("Sirsa", "/325/CURRENTFUEL-price-in-Sirsa", cityList);
        TextHelper.addPair("Sonepat", "/321/CURRENTFUEL-price-in-Sonepat", cityList);
        TextHelper.addPair("Yamuna Nagar", "/330/CURRENTFUEL-price-in-Yamuna Nagar", cityList);

        TextHelper.addPair("Himachal Pradesh", "State", cityList);
        TextHelper.addPair("Bilaspur", "/337/CURRENTFUEL-price-in-Bilaspur", cityList);
        TextHelper.addPair("Chamba", "/342/CURRENTFUEL-price-in-Chamba  ", cityList);
        TextHelper.addPair("Hamirpur", "/338/CURRENTFUEL-price-in-Hamirpur", cityList);
        TextHelper.addPair("Kullu", "/340/CURRENTFUEL-price-in-Kullu", cityList);
        TextHelper.addPair("Mandi", "/339/CURRENTFUEL-price-in-Mandi", cityList);
        TextHelper.addPair("Nahan", "/334/CURRENTFUEL-price-in-Nahan", cityList);
        TextHelper.addPair("Shimla", "/33/CURRENTFUEL-price-in-Shimla", cityList);
        TextHelper.addPair("Solan", "/335/CURRENTFUEL-price-in-Solan", cityList);
        TextHelper.addPair("Jammu and Kashmir", "State", cityList);
        TextHelper.addPair("Jammu", "/22/CURRENTFUEL-price-in-Jammu", cityList);
        TextHelper.addPair("Srinagar", "/34/CURRENTFUEL-price-in-Srinagar", cityList);

        TextHelper.addPair("Jharkhand", "State", cityList);
        TextHelper.addPair("Bokaro", "/211/CURRENTFUEL-price-in-Bokaro", cityList);
        TextHelper.addPair("Chaibasa", "/219/CURRENTFUEL-price-in-Chaibasa", cityList);
        TextHelper.addPair("Daltonganj", "/217/CURRENTFUEL-price-in-Daltonganj", cityList);
        TextHelper.addPair("Deoghar", "/208/CURRENTFUEL-price-in-Deoghar", cityList);
        TextHelper.addPair("Dhanbad", "/210/CURRENTFUEL-price-in-Dhanbad", cityList);
        TextHelper.addPair("Dumka", "/206/CURRENTFUEL-price-in-Dumka", cityList);
        TextHelper.addPair("Garhwa", "/218/CURRENTFUEL-price-in-Garhwa", cityList);
        TextHelper.addPair("Giridih", "/209/CURRENTFUEL-price-in-Giridih", cityList);
        TextHelper.addPair("Godda", "/201/CURRENTFUEL-price-in-Godda", cityList);
        TextHelper.addPair("Gumla", "/216/CURRENTFUEL-price-in-Gumla", cityList);
        TextHelper.addPair("Hazaribagh", "/213/CURRENTFUEL-price-in-Hazaribagh", cityList);
        TextHelper.addPair("Jamshedpur", "/220/CURRENTFUEL-price-in-Jamshedpur", cityList);
        TextHelper.addPair("Koderma", "/212/CURRENTFUEL-price-in-Koderma", cityList);
        TextHelper.addPair("Lohardaga", "/215/CURRENTFUEL-price-in-Lohardaga", cityList);
        TextHelper.addPair("Pakur", "/194/CURRENTFUEL-price-in-Pakur", cityList);
        TextHelper.addPair("Ramgarh", "/214/CURRENTFUEL-price-in-Ramgarh", cityList);
        TextHelper.addPair("Ranchi", "/31/CURRENTFUEL-price-in-Ranchi", cityList);
        TextHelper.addPair("Seraikela", "/307/CURRENTFUEL-price-in-Seraikela", cityList);

        TextHelper.addPair("Karnataka", "State", cityList);
        TextHelper.addPair("Bagalkot", "/349/CURRENTFUEL-price-in-Bagalkot", cityList);
        TextHelper.addPair("Ballari", "/356/CURRENTFUEL-price-in-Ballari", cityList);
        TextHelper.addPair("Belagavi", "/375/CURRENTFUEL-price-in-Belagavi", cityList);
        TextHelper.addPair("Belgaum", "/576/CURRENTFUEL-price-in-Belgaum", cityList);
        TextHelper.addPair("Bengaluru", "/6/CURRENTFUEL-price-in-Bengaluru", cityList);
        TextHelper.addPair("Bidar", "/333/CURRENTFUEL-price-in-Bidar", cityList);
        TextHelper.addPair("Chamarajanagar", "/422/CURRENTFUEL-price-in-Chamarajanagar", cityList);
        TextHelper.addPair("Chickmagaluru", "/381/CURRENTFUEL-price-in-Chickmagaluru", cityList);
        TextHelper.addPair("Chitradurga", "/379/CURRENTFUEL-price-in-Chitradurga", cityList);
        TextHelper.addPair("Davangere", "/378/CURRENTFUEL-price-in-Davangere", cityList);
        TextHelper.addPair("Dharwad", "/371/CURRENTFUEL-price-in-Dharwad", cityList);
        TextHelper.addPair("Gadag", "/368/CURRENTFUEL-price-in-Gadag", cityList);
        TextHelper.addPair("Gulbarga", "/577/CURRENTFUEL-price-in-Gulbarga", cityList);
        TextHelper.addPair("Hassan", "/382/CURRENTFUEL-price-in-Hassan", cityList);
        TextHelper.addPair("Haveri", "/377/CURRENTFUEL-price-in-Haveri", cityList);
        TextHelper.addPair("Kalaburagi", "/341/CURRENTFUEL-price-in-Kalaburagi", cityList);
        TextHelper.addPair("Karwar", "/376/CURRENTFUEL-price-in-Karwar", cityList);
        TextHelper.addPair("Kolar", "/411/CURRENTFUEL-price-in-Kolar", cityList);
        TextHelper.addPair("Koppal", "/360/CURRENTFUEL-price-in-Koppal", cityList);
        TextHelper.addPair("Mandya", "/419/CURRENTFUEL-price-in-Mandya", cityList);
        TextHelper.addPair("Mangaluru", "/384/CURRENTFUEL-price-in-Mangaluru", cityList);
        TextHelper.addPair("Mysore", "/49/CURRENTFUEL-price-in-Mysore", cityList);
        TextHelper.addPair("Raichur", "/344/CURRENTFUEL-price-in-Raichur", cityList);
        TextHelper.addPair("Ramanagara", "/416/CURRENTFUEL-price-in-Ramanagara", cityList);
        TextHelper.addPair("Shimoga", "/380/CURRENTFUEL-price-in-Shimoga", cityList);
        TextHelper.addPair("Tumakuru", "/390/CURRENTFUEL-price-in-Tumakuru", cityList);
        TextHelper.addPair("Udupi", "/383/CURRENTFUEL-price-in-Udupi", cityList);
        TextHelper.addPair("Vijayapura", "/345/CURRENTFUEL-price-in-Vijayapura", cityList);
        TextHelper.addPair("Yadgir", "/343/CURRENTFUEL-price-in-Yadgir", cityList);

        TextHelper.addPair("Kerala", "State", cityList);
        TextHelper.addPair("Alappuzha", "/171/CURRENTFUEL-price-in-Alappuzha", cityList);

        TextHelper.addPair("Kakkanad", "/164/CURRENTFUEL-price-in-Kakkanad", cityList);
        TextHelper.addPair("Kalpetta", "/145/CURRENTFUEL-price-in-Kalpetta", cityList);
        TextHelper.addPair("Kannur", "/139/CURRENTFUEL-price-in-Kannur", cityList);
        TextHelper.addPair("Kasaragod", "/133/CURRENTFUEL-price-in-Kasaragod", cityList);
        TextHelper.addPair("Kollam", "/166/CURRENTFUEL-price-in-Kollam", cityList);
        TextHelper.addPair("Kottayam", "/168/CURRENTFUEL-price-in-Kottayam", cityList);
        TextHelper.addPair("Kozhikode", "/148/CURRENTFUEL-price-in-Kozhikode", cityList);
        TextHelper.addPair("Malappuram", "/149/CURRENTFUEL-price-in-Malappuram", cityList);
        TextHelper.addPair("Palakkad", "/153/CURRENTFUEL-price-in-Palakkad", cityList);
        TextHelper.addPair("Pathanamthitta", "/177/CURRENTFUEL-price-in-Pathanamthitta", cityList);
        TextHelper.addPair("Thrissur", "/154/CURRENTFUEL-price-in-Thrissur", cityList);
        TextHelper.addPair("Trivandrum", "/35/CURRENTFUEL-price-in-Trivandrum", cityList);

        TextHelper.addPair("Madhya Pradesh", "State", cityList);
        TextHelper.addPair("Alirajpur", "/526/CURRENTFUEL-price-in-Alirajpur", cityList);
        TextHelper.addPair("Ashoknagar", "/530/CURRENTFUEL-price-in-Ashoknagar", cityList);
        TextHelper.addPair("Balaghat", "/521/CURRENTFUEL-price-in-Balaghat", cityList);
        TextHelper.addPair("Barwani", "/525/CURRENTFUEL-price-in-Barwani", cityList);
        TextHelper.addPair("Betul", "/513/CURRENTFUEL-price-in-Betul", cityList);
        TextHelper.addPair("Bhind", "/432/CURRENTFUEL-price-in-Bhind", cityList);
        TextHelper.addPair("Bhopal", "/13/CURRENTFUEL-price-in-Bhopal", cityList);
        TextHelper.addPair("Burhanpur", "/522/CURRENTFUEL-price-in-Burhanpur", cityList);
        TextHelper.addPair("Chhatarpur", "/454/CURRENTFUEL-price-in-Chhatarpur", cityList);
        TextHelper.addPair("Chhindwara", "/516/CURRENTFUEL-price-in-Chhindwara", cityList);
        TextHelper.addPair("Damoh", "/477/CURRENTFUEL-price-in-Damoh", cityList);
        TextHelper.addPair("Datia", "/437/CURRENTFUEL-price-in-Datia", cityList);
        TextHelper.addPair("Dewas", "/531/CURRENTFUEL-price-in-Dewas", cityList);
        TextHelper.addPair("Dhar", "/528/CURRENTFUEL-price-in-Dhar", cityList);
        TextHelper.addPair("Dindori", "/461/CURRENTFUEL-price-in-Dindori", cityList);
        TextHelper.addPair("Guna", "/452/CURRENTFUEL-price-in-Guna", cityList);
        TextHelper.addPair("Gwalior", "/48/CURRENTFUEL-price-in-Gwalior", cityList);
        TextHelper.addPair("Harda", "/510/CURRENTFUEL-price-in-Harda", cityList);
        TextHelper.addPair("Hoshangabad", "/508/CURRENTFUEL-price-in-Hoshangabad", cityList);
        TextHelper.addPair("Indore", "/46/CURRENTFUEL-price-in-Indore", cityList);
        TextHelper.addPair("Jabalpur", "/472/CURRENTFUEL-price-in-Jabalpur", cityList);
        TextHelper.addPair("Jhabua", "/527/CURRENTFUEL-price-in-Jhabua", cityList);
        TextHelper.addPair("Katni", "/470/CURRENTFUEL-price-in-Katni", cityList);
        TextHelper.addPair("Khandwa", "/523/CURRENTFUEL-price-in-Khandwa", cityList);
        TextHelper.addPair("Khargone", "/524/CURRENTFUEL-price-in-Khargone", cityList);
        TextHelper.addPair("Mandla", "/468/CURRENTFUEL-price-in-Mandla", cityList);
        TextHelper.addPair("Mandsaur", "/533/CURRENTFUEL-price-in-Mandsaur", cityList);
        TextHelper.addPair("Morena", "/434/CURRENTFUEL-price-in-Morena", cityList);
        TextHelper.addPair("Narsinghpur", "/497/CURRENTFUEL-price-in-Narsinghpur", cityList);
        TextHelper.addPair("Neemuch", "/532/CURRENTFUEL-price-in-Neemuch", cityList);
        TextHelper.addPair("Panna", "/455/CURRENTFUEL-price-in-Panna", cityList);
        TextHelper.addPair("Raisen", "/502/CURRENTFUEL-price-in-Raisen", cityList);
        TextHelper.addPair("Rajgarh", "/536/CURRENTFUEL-price-in-Rajgarh", cityList);
        TextHelper.addPair("Ratlam", "/534/CURRENTFUEL-price-in-Ratlam", cityList);
        TextHelper.addPair("Rewa", "/457/CURRENTFUEL-price-in-Rewa", cityList);
        TextHelper.addPair("Sagar", "/481/CURRENTFUEL-price-in-Sagar", cityList);
        TextHelper.addPair("Satna", "/456/CURRENTFUEL-price-in-Satna", cityList);
        TextHelper.addPair("Sehore", "/505/CURRENTFUEL-price-in-Sehore", cityList);
        TextHelper.addPair("Seoni", "/518/CURRENTFUEL-price-in-Seoni", cityList);
        TextHelper.addPair("Shahdol", "/460/CURRENTFUEL-price-in-Shahdol", cityList);
        TextHelper.addPair("Shajapur", "/535/CURRENTFUEL-price-in-Shajapur", cityList);
        TextHelper.addPair("Sheopur", "/449/CURRENTFUEL-price-in-Sheopur", cityList);
        TextHelper.addPair("Shivpuri", "/440/CURRENTFUEL-price-in-Shivpuri", cityList);
        TextHelper.addPair("Sidhi", "/458/CURRENTFUEL-price-in-Sidhi", cityList);
        TextHelper.addPair("Singrauli", "/459/CURRENTFUEL-price-in-Singrauli", cityList);
        TextHelper.addPair("Tikamgarh", "/453/CURRENTFUEL-price-in-Tikamgarh", cityList);
        TextHelper.addPair("Ujjain", "/47/CURRENTFUEL-price-in-Ujjain", cityList);
        TextHelper.addPair("Umaria", "/483/CURRENTFUEL-price-in-Umaria", cityList);
        // The last entry is added with the CityItem constructor directly rather than through
        // TextHelper.addPair, but it goes into the same list in the same order.
        cityList.add(new CityItem("Vidisha", "/499/CURRENTFUEL-price-in-Vidisha"));

        // The adapter is created only after the list is complete, and this activity is registered
        // as its click listener so taps arrive in onCityClick.
        adapter = new CityListAdapter(activity, cityList);
        adapter.setCityClickListener(this);
        cityRecyclerView.setAdapter(adapter);

        // The text watcher is attached last, after adapter is assigned; filter writes to adapter,
        // so it needs the adapter to exist before it runs.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));


    }

    /**
     * Runs after onCreate and again on every return to this screen, so a new interstitial helper
     * and request are prepared each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Overwrites any earlier helper, and onCityClick always checks the most recent one for
        // isLoaded.
        adMobInterstitial = new AdHelper(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.interestinal_ad_id));
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // The load starts with a freshly built request before the listener is set on the next
        // line.
        adMobInterstitial.interstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new RTOFuelPricesAdMobListener(this));
    }

    /**
     * This and the following static helpers take the activity explicitly, and each one reads or
     * replaces a single field; the setters return the value they stored.
     */
    public static ProgressDialog getProgressDialog(RTOFuelPricesCityListActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Replacing the field here also changes what onDestroy destroys, since onDestroy works on
     * whatever interstitialAd holds at that time.
     */
    public static InterstitialAd setInterstitialAd(RTOFuelPricesCityListActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static AdHelper setAdMobInterstitial(RTOFuelPricesCityListActivity activity, AdHelper interstitial) {
        activity.adMobInterstitial = interstitial;
        return interstitial;
    }

    /**
     * Forwards to inflateAd on the given activity, so code that only has the activity reference
     * can fill the native ad container.
     */
    public static void inflateNativeBannerAd(RTOFuelPricesCityListActivity activity, NativeBannerAd ad) {
        activity.inflateAd(ad);
    }

    public static InterstitialAd getInterstitialAd(RTOFuelPricesCityListActivity activity) {
        return activity.interstitialAd;
    }

    public static NativeBannerAd getNativeBannerAd(RTOFuelPricesCityListActivity activity) {
        return activity.nativeBannerAd;
    }

    /**
     * Rebuilds the native ad container for the given ad. The parameter shadows the nativeBannerAd
     * field, so the method registers, reads and fills views only for the ad passed in.
     */
    public final void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Clearing the container first leaves at most one inflated ad view in it, even when this
        // method runs more than once.
        nativeAdLayout.removeAllViews();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeAdLayout, false);
        // The view is inflated with attachToRoot false so it receives the container's layout
        // parameters, then added explicitly.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and the outer NativeAdLayout, and it is inserted
        // at index 0 after the choices container is emptied, so repeated calls leave only one.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        // Each of these lookups searches the freshly inflated adView, so the ids must exist in the
        // native_banner_ad layout.
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // Without a call to action the button becomes INVISIBLE rather than GONE, so it keeps its
        // space and the row layout does not shift.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title slot shows the advertiser name, and the social context and sponsored label
        // come directly from the ad's metadata.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable views; the icon is
        // registered separately as the media view in the call below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration comes after every view is filled and attached, and the unregisterView call
        // at the top of the method releases any earlier registration before a new one is made.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    @Override
    public void onDestroy() {
        // The Audience Network ads are destroyed; the AdMob interstitial has nothing to destroy.
        super.onDestroy();
        // The field can be replaced through setInterstitialAd, possibly with null, so it is
        // checked before destroy and cleared afterwards so it is not used again.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // The native banner is destroyed only if it was created, which onCreate does
        // unconditionally.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    /**
     * Hides the search bar: it clears the flag, plays the slide-down animation, empties the query
     * and hides the keyboard.
     */
    public void closeSearch() {
        // The flag is cleared first so that a back press arriving during the animation finishes
        // the activity instead of starting a second close.
        searchVisible = false;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
        searchToolbar.startAnimation(animation);
        // The listener is set right after startAnimation in the same main-thread pass, before the
        // first animation frame runs, so it still receives the animation's callbacks.
        animation.setAnimationListener(new RTOFuelPricesAnimationListener(this));
        // Clearing the field sets the search text back to empty; an empty query matches every name
        // in filter.
        searchEditText.setText("");
        // The keyboard is hidden last, after the text has been cleared, using the same field that
        // held focus during search.
        ActivityHelper.hideKeyboard(searchEditText, activity);
    }
}

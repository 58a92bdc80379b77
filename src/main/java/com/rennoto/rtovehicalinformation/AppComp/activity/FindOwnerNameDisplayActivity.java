/*
 * Lets the user look up vehicle owner details by registration number while ads load around the
 * form. onCreate shows a non-cancelable "Loading Ads.." dialog and posts FindOwnerNameDismissTask
 * for five seconds later. It also starts an Audience Network interstitial and a native banner,
 * then wires one shared click listener and two text watchers to the form. fetchOwnerDetails shows
 * a progress dialog and enqueues a request whose result reaches detailsListener. onResume builds a
 * fresh AdHelper interstitial each time, and the static accessors give the listener classes, each
 * built with this activity, read and write access to the ad fields.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdHelper;
import ads.AdRequest;
import app.ui.listeners.FindOwnerClickListener;
import app.ui.listeners.FindOwnerNameAdMobListener;
import app.ui.listeners.FindOwnerNameDismissTask;
import app.ui.listeners.FindOwnerNameInterstitialListener;
import app.ui.listeners.FindOwnerNativeAdListener;
import app.ui.listeners.FindOwnerResponseCallback;
import app.ui.listeners.OwnerNameTextWatcher;
import app.ui.listeners.ProgressDialogHelper;
import app.ui.listeners.RegistrationTextWatcher;
import app.vehicle2.ActivityHelper;
import app.vehicle.OwnerResultListener;
import app.vehicle.VehicleApiClient;
import app.vehicle.VehicleInfoCallback;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;
import java.util.List;

public class FindOwnerNameDisplayActivity extends ProgressDialogHelper {

    public Activity activity;
    /**
     * Two alternatives. The first is 2-3 letters, 1-2 digits, two letters, then 1-4 digits, each
     * part optionally hyphen-separated, so "MH12AB1234" and "MH-12-AB-1234" match. The second is
     * 2-3 letters then 1-4 digits, so "DL-1234" matches. The pattern has no anchors.
     */
    public String vehicleNumberRegex = "(([A-Za-z]){2,3}(|-)(?:[0-9]){1,2}(|-)(?:[A-Za-z]){2}(|-)([0-9]){1,4})|(([A-Za-z]){2,3}(|-)([0-9]){1,4})";
    public Button searchButton, resetButton;
    public EditText registrationEdit, ownerNameEdit,engineNumberEdit;
    public ImageButton clearButton;
    public ProgressDialog adLoadingDialog;
    public InterstitialAd interstitialAd;
    public AdHelper adSession;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout adContainer;
    public LinearLayout adView;

    /**
     * Shows the "getting details" progress dialog, then sends the series and number as two
     * separate arguments. The result comes back asynchronously through VehicleInfoCallback to
     * detailsListener, not as a return value.
     */
    public void fetchOwnerDetails(String plateSeries, String plateNumber) {
        ProgressDialogHelper.showProgress(activity, getString(R.string.getting_details));

        VehicleApiClient apiClient = new VehicleApiClient(null, getString(R.string.instance1));

        // detailsListener is a field initializer that runs at construction, so it is already set
        // by the time this method can be called.
        OwnerResultListener listener = this.detailsListener;

        try {
            Log.d("poo", "getOwnerDetails: " + plateSeries);
            Log.d("poo11", "getOwnerDetails: " + plateNumber);
            apiClient.service.fetchVehicleInfo(plateSeries, plateNumber).enqueue(new VehicleInfoCallback(apiClient, listener));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before onCreate, so this listener and the click listener below hold
     * the activity before any view exists; they must not look up views when constructed.
     */
    public OwnerResultListener detailsListener = new FindOwnerResponseCallback(this);

    /**
     * One object handles clicks from all five views wired in onCreate, so it has to tell them
     * apart itself.
     */
    public View.OnClickListener clickListener = new FindOwnerClickListener(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityHelper.overrideExitTransition(FindOwnerNameDisplayActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_ownername_display);

        activity = FindOwnerNameDisplayActivity.this;

        ActivityHelper.overrideEnterTransition(FindOwnerNameDisplayActivity.this);

        // Shown at once with the app's dialog style.
        adLoadingDialog = new ProgressDialog(FindOwnerNameDisplayActivity.this, R.style.AppCompatAlertDialogStyle);
        adLoadingDialog.setMessage("Loading Ads..");
        adLoadingDialog.show();
        // Posted to this thread's Handler, so the task runs 5000 ms after onCreate whether or not
        // any ad has loaded by then.
        new Handler().postDelayed(new FindOwnerNameDismissTask(FindOwnerNameDisplayActivity.this), 5000);
        // Takes effect even though show() ran first, so back presses and outside touches do not
        // close the dialog.
        adLoadingDialog.setCancelable(false);//set true to dismiss loader when click

        // The interstitial listener receives this activity, so it can reach the ad fields through
        // the static accessors.
        interstitialAd = new InterstitialAd(FindOwnerNameDisplayActivity.this, getString(R.string.interstitial_placement_id));
        interstitialAd.setAdListener(new FindOwnerNameInterstitialListener(FindOwnerNameDisplayActivity.this));
        interstitialAd.loadAd();

        // Must be assigned before the banner can be displayed, because inflateNativeBannerAd adds
        // its views to this container.
        adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);

        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(FindOwnerNameDisplayActivity.this, getString(R.string.native_banner_id));
        // Set a listener to get notified on changes or when the native ad element is clicked.

        nativeBannerAd.setAdListener(new FindOwnerNativeAdListener(FindOwnerNameDisplayActivity.this));

        // Initiate a request to load an ad.
        nativeBannerAd.loadAd();

        searchButton = (Button) findViewById(R.id.searchButton);
        resetButton = (Button) findViewById(R.id.resetButton);
        registrationEdit = (EditText) findViewById(R.id.registrationEdit);
        ownerNameEdit = (EditText) findViewById(R.id.ownerNameEdit);
        engineNumberEdit = (EditText) findViewById(R.id.engineNumber);
        clearButton = (ImageButton) findViewById(R.id.clearEdittext);

        // The clear, search and reset buttons share the same listener instance as the e-challan
        // and back views below.
        clearButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        findViewById(R.id.echallan_btn).setOnClickListener(clickListener);
        findViewById(R.id.backbtmid).setOnClickListener(clickListener);

        // Each watcher receives the activity, so it can read or change the other form fields.
        registrationEdit.addTextChangedListener(new RegistrationTextWatcher(FindOwnerNameDisplayActivity.this));
        ownerNameEdit.addTextChangedListener(new OwnerNameTextWatcher(FindOwnerNameDisplayActivity.this));

    }

    @Override
    public void onResume() {
        // A new AdHelper replaces any earlier session on every resume and starts loading straight
        // away. super.onResume is called only after this setup.
        adSession = new AdHelper(this);
        adSession.setAdUnitId(getResources().getString(R.string.adUnitId));
        adSession.interstitial.loadAd(new AdRequest.AdRequestBuilder().build());
        adSession.setAdListener(new FindOwnerNameAdMobListener(FindOwnerNameDisplayActivity.this));

        super.onResume();

    }

    /**
     * Shows the AdHelper interstitial only when a session exists and reports loaded; before the
     * first onResume, adSession is null and nothing happens.
     */
    public static void showAdIfLoaded(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity) {
        AdHelper adSession = findOwnerNameDisplayActivity.adSession;
        if (adSession != null && adSession.isLoaded()) {
            findOwnerNameDisplayActivity.adSession.interstitial.show();
        }
    }

    /**
     * Assigns the field and returns the same value, so a caller can store and use the ad in one
     * expression.
     */
    public static InterstitialAd setInterstitialAd(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity, InterstitialAd interstitialAd) {
        findOwnerNameDisplayActivity.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public static AdHelper setAdSession(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity, AdHelper adHelper) {
        findOwnerNameDisplayActivity.adSession = adHelper;
        return adHelper;
    }

    /**
     * Forwards to the instance method so code that holds only the activity reference can render a
     * loaded banner.
     */
    public static void showNativeBannerAd(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity, NativeBannerAd nativeBannerAd) {
        findOwnerNameDisplayActivity.inflateNativeBannerAd(nativeBannerAd);
    }

    public static NativeBannerAd getNativeBannerAd(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity) {
        return findOwnerNameDisplayActivity.nativeBannerAd;
    }

    public static ProgressDialog getProgressDialog(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity) {
        return findOwnerNameDisplayActivity.adLoadingDialog;
    }

    public static InterstitialAd getInterstitialAd(FindOwnerNameDisplayActivity findOwnerNameDisplayActivity) {
        return findOwnerNameDisplayActivity.interstitialAd;
    }

    /**
     * Rebuilds the banner from scratch on each call. It unregisters the ad's earlier views,
     * empties the container, inflates a new layout, adds the AdOptions view, fills in the ad text
     * and registers the clickable views.
     */
    public final void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Without this, each call would stack another banner layout inside the container.
        adContainer.removeAllViews(); // Remove any old view if present.

        LayoutInflater inflater = LayoutInflater.from(FindOwnerNameDisplayActivity.this);
        // Add the Ad view into the ad container.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(adView);

        // Add the AdOptions view.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and the outer container. Clearing the choices
        // container first keeps exactly one options view at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(FindOwnerNameDisplayActivity.this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable views; the icon
        // view is passed separately as the ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onDestroy() {
        // interstitialAd is also set to null, so getInterstitialAd returns null afterwards, while
        // nativeBannerAd keeps a reference to its destroyed instance.
        super.onDestroy();
        // Both Audience Network ads are destroyed, so neither keeps this activity alive.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }
}

/*
 * Shows one owner-vehicle record that arrives with the launching Intent, and stores it in the
 * local history database the first time that owner is opened. onCreate reads the OwnerVehicle
 * extra stored under AppConfig.ownerDetailsKey and copies its fields into the String fields and
 * the labels. It then scans DatabaseHelper.getContacts() for a HistoryRecord with the same ownerId
 * and calls insertOwner only when none is found. A native banner ad is requested at start; its
 * listener is given this activity and renders through the static getNativeBannerAd and showAd
 * helpers, which lead to populateAdView. onDestroy releases both the ad and the database helper.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.OwnerVehiclesBackClickListener;
import app.ui.listeners.OwnerVehiclesNativeAdListener;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.AppComp.views.CustomBoldTextView;

import androidx.appcompat.app.AppCompatActivity;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;
import app.vehicle2.DatabaseHelper;

import history.HistoryRecord;
import entities.OwnerVehicle;

import java.util.ArrayList;
import java.util.List;

public class OwnerVehiclesDetailsActivity extends AppCompatActivity {

    public TextView vehicleNumberLabel;
    public TextView nameLabel;
    public TextView registrationLabel;
    public TextView fitnessLabel;
    public TextView engineLabel;
    public TextView modelLabel;
    public TextView districtLabel;
    public TextView ownerNameLabel;
    public TextView stateLabel;
    public CustomBoldTextView headerName;
    public ImageButton backButton;

    public Activity activity;
    public ArrayList<HistoryRecord> savedVehicles;
    /**
     * Set only by the history scan in onCreate; true means a stored record already has this
     * ownerId, so insertOwner is skipped.
     */
    public boolean dataInserted = false;
    /**
     * Copies of the received OwnerVehicle fields. ownerId holds the String form of vehicle.ownerId
     * so it can be compared with HistoryRecord.ownerId as text.
     */
    public String ownerId,vehicleId, ownerName, registrationNumber, vehicleType, code, chassisNumber,stateName,districtName,address;
    public DatabaseHelper database;


    /* FB AD VIEW */
    public LinearLayout adView;
    public NativeAdLayout adContainer;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rennoto.rtovehicalinformation.R.layout.activity_owner_vehicles_details);

        // AppConfig.launchCount is a shared static counter stepped on each creation of this
        // screen. Any value of 2 or more resets to 1, and a lower value is incremented, so
        // starting from 0 it runs 1, 2, 1, 2.
        if (AppConfig.launchCount >= 2) {
            AppConfig.launchCount = 1;
        } else {
            AppConfig.launchCount++;
        }

        activity = this;

                /* Banner Ad Declaration */
        adContainer = (NativeAdLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.native_banner_ad_container);
        // The listener gets this activity so its load callback can hand the ad back to
        // populateAdView through showAd.
        nativeBannerAd = new NativeBannerAd(this, getString(com.rennoto.rtovehicalinformation.R.string.native_banner_ad_unit_id));
        nativeBannerAd.setAdListener(new OwnerVehiclesNativeAdListener(this));
        // load the ad
        nativeBannerAd.loadAd();


        ActivityHelper.overrideEnterTransition(activity);

        backButton = (ImageButton) findViewById(com.rennoto.rtovehicalinformation.R.id.back_button);

        savedVehicles = new ArrayList<>();
        vehicleNumberLabel = (TextView) findViewById(R.id.vno_label);
        nameLabel = (TextView) findViewById(R.id.name_label);
        registrationLabel = (TextView) findViewById(R.id.registration_label);
        fitnessLabel = (TextView) findViewById(R.id.fitness_label);
        engineLabel = (TextView) findViewById(R.id.engine_label);
        modelLabel = (TextView) findViewById(R.id.model_label);
        districtLabel = (TextView) findViewById(R.id.district_label);
        ownerNameLabel = (TextView) findViewById(R.id.owner_label);
        stateLabel = (TextView) findViewById(R.id.state_label);
        headerName = (CustomBoldTextView) findViewById(R.id.header_name);

        // backClickListener is a field initialiser, so it already exists when onCreate runs.
        backButton.setOnClickListener(backClickListener);
        // Opened before the Intent is read because both the lookup and the insert below use it; it
        // is closed in onDestroy.
        database = new DatabaseHelper(activity);

        Intent intent = getIntent();
        // Without an Intent or an OwnerVehicle extra, nothing is stored and the labels keep their
        // layout text.
        if (intent != null) {
            OwnerVehicle vehicle = (OwnerVehicle) intent.getSerializableExtra(AppConfig.ownerDetailsKey);
            if (vehicle != null) {
                ownerId = String.valueOf(vehicle.ownerId);
                    vehicleId = vehicle.vehicleId;
                ownerName = vehicle.ownerName;
                registrationNumber = vehicle.registrationNumber;
                vehicleType = vehicle.vehicleType;
                code = vehicle.code;
                chassisNumber = vehicle.chassisNumber;
                    stateName=vehicle.stateName;
                districtName=vehicle.districtName;
                address=vehicle.address;

                headerName.setText(ownerName);
                    vehicleNumberLabel.setText(vehicleId);
                nameLabel.setText(ownerName);
                registrationLabel.setText(registrationNumber);
                fitnessLabel.setText(vehicleType);
                engineLabel.setText(code);
                modelLabel.setText(chassisNumber);
                districtLabel.setText(stateName);
                ownerNameLabel.setText(districtName);
                    stateLabel.setText(address);

                // Replaces the empty list created above with the database result; the null check
                // below covers a null return.
                savedVehicles = database.getContacts();
                if (savedVehicles != null && savedVehicles.size() > 0) {
                    Log.e("array_list", "" + savedVehicles.size());
                    // A linear scan that stops at the first case-insensitive ownerId match. For
                    // example, with stored ids "5" and "12" and ownerId "12", the scan sets
                    // dataInserted on the second record and breaks.
                    for (int i = 0; i < savedVehicles.size(); i++) {
                        HistoryRecord temp = savedVehicles.get(i);
                        if (temp.ownerId.equalsIgnoreCase(ownerId)) {
                            dataInserted = true;
                            break;
                        }
                    }
                }
                if (dataInserted) {
                    Log.e("Is DataInserted", "Yes");
                } else {
                    // A failed insert is only printed, so the screen still shows the record, but
                    // it is not stored.
                    try {
                        database.insertOwner(ownerId, ownerName, vehicleId, vehicleType, registrationNumber,
                                address, stateName, districtName, code, chassisNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The helper's exit transition is applied after super.onBackPressed has started finishing
        // this screen.
        ActivityHelper.overrideExitTransition(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the ad and closing the helper release what onCreate created for this
        // instance.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (database != null) {
            database.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static accessors let the listener classes in another package reach this activity's ad and
     * trigger rendering.
     */
    public static NativeBannerAd getNativeBannerAd(OwnerVehiclesDetailsActivity activity) {
        return activity.nativeBannerAd;
    }

    public static void showAd(OwnerVehiclesDetailsActivity activity, NativeBannerAd nativeBannerAd) {
        activity.populateAdView(nativeBannerAd);
    }

    /**
     * Rebuilds the banner from scratch on every call. The previous view registration is dropped,
     * the container is emptied, and a fresh native_banner_ad_unit is inflated and filled from the
     * ad's metadata. Only the title and the call-to-action button are registered as clickable, and
     * the icon view is passed separately to registerViewForInteraction.
     */
    public final void populateAdView(NativeBannerAd nativeBannerAd){
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(OwnerVehiclesDetailsActivity.this);
        // Inflating with attachToRoot false and then calling addView adds the view exactly once.
        adView = (LinearLayout) inflater.inflate(com.rennoto.rtovehicalinformation.R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adOptionsContainer = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.ad_options_view);
        // The options view goes in at index 0 of its emptied holder, so repeated calls never stack
        // copies.
        AdOptionsView adOptionsView = new AdOptionsView(OwnerVehiclesDetailsActivity.this, nativeBannerAd, adContainer);
        adOptionsContainer.removeAllViews();
        adOptionsContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.native_ad_call_to_action);

        // Create native UI using the ad metadata
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView,clickableViews);
    }






    /**
     * Created when the instance is constructed, before onCreate, and wired to the back button
     * there.
     */
    public View.OnClickListener backClickListener = new OwnerVehiclesBackClickListener(OwnerVehiclesDetailsActivity.this);

}

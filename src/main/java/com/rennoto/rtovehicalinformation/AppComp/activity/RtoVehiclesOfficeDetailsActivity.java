/*
 * Shows the details of one RTO office received in the launching intent, and fills a native banner
 * ad slot. onCreate inflates the layout, starts the banner load and binds eight text views. It
 * then copies each non-empty VehicleInfo field into its view; the address is shown underlined and
 * blue, and its last six characters also go into a second view. The banner result arrives later at
 * RtoOfficeDetailsNativeAdListener, which is given this activity. The static getBannerAd and
 * showAd helpers let outside code read the ad and have renderAd draw it. The banner is destroyed
 * in onDestroy.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import models.VehicleInfo;

import androidx.core.content.ContextCompat;

import app.ui.listeners.MapLocationClickListener;
import app.ui.listeners.RtoOfficeDetailsBackListener;
import app.ui.listeners.RtoOfficeDetailsNativeAdListener;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class RtoVehiclesOfficeDetailsActivity extends AppCompatActivity {
    // ---------- Views ----------
    public ImageButton backButton;
    /**
     * The view names do not match what they show: numberView and regNumberView both get the code,
     * ownerView the district, makerView the state, addressView the address, chassisView the
     * address tail, dateView the phone and expiryView the website.
     */
    public TextView numberView, ownerView, regNumberView, makerView,
             addressView, chassisView, dateView, expiryView;

    // ---------- Data ----------
    public String shortNumber = "";

    // ---------- Misc ----------
    public Activity activity;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adContainer;
    public LinearLayout adView;
    /**
     * Built when the instance is constructed, before onCreate runs, and attached to backButton
     * inside onCreate.
     */
    public View.OnClickListener backListener = new RtoOfficeDetailsBackListener(this);

    // ============================================================
    //  Android Lifecycle
    // ============================================================

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the helper acts on the close that call has just
        // started.
        ActivityHelper.overrideExitTransition(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles_info);

        // Set before the transition helper and the ContextCompat.getColor calls below, because
        // both read it.
        activity = this;
        ActivityHelper.overrideEnterTransition(activity);

        // Banner Ad
        adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        // The placement id comes from the bannerAd string resource. loadAd only starts the
        // request; the outcome is delivered to the listener, so renderAd can run at any time after
        // onCreate.
        bannerAd = new NativeBannerAd(this, getString(R.string.bannerAd));
        bannerAd.setAdListener(new RtoOfficeDetailsNativeAdListener(this));
        bannerAd.loadAd();

        // Views
        backButton = findViewById(R.id.back);
        numberView = findViewById(R.id.txt_vehicle_number);
        ownerView = findViewById(R.id.txt_owner_name);
        regNumberView = findViewById(R.id.txt_vehicle_name);
        makerView = findViewById(R.id.txt_model_maker);
        addressView = findViewById(R.id.txt_model_name);
        chassisView = findViewById(R.id.txt_chassis_number);
        dateView = findViewById(R.id.txt_reg_date);
        expiryView = findViewById(R.id.txt_reg_expiry);

        backButton.setOnClickListener(backListener);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra under AppConfig.rtoDetailsKey must be a VehicleInfo whose code, district,
            // state, address, phone and website are all non-null, because each one is compared
            // with equalsIgnoreCase.
            VehicleInfo vehicle = (VehicleInfo) intent.getSerializableExtra(AppConfig.rtoDetailsKey);
            // A field is copied only when it is non-empty, so an empty value leaves the layout's
            // own text in place.
            if (!vehicle.code.equalsIgnoreCase(""))
                numberView.setText(vehicle.code);
            if (!vehicle.district.equalsIgnoreCase(""))
                ownerView.setText(vehicle.district);
            // Both numberView and regNumberView show vehicle.code.
            if (!vehicle.code.equalsIgnoreCase(""))
                regNumberView.setText(vehicle.code);
            if (!vehicle.state.equalsIgnoreCase(""))
                makerView.setText(vehicle.state);
            if (!vehicle.address.equalsIgnoreCase("") && vehicle.address.length() > 0) {
                try {
                    // Takes the last six characters, so the address "ABCDEFGH" gives "CDEFGH". An
                    // address shorter than six characters makes the start index negative, which
                    // throws. The exception is caught and shortNumber stays empty.
                    shortNumber = vehicle.address.substring(vehicle.address.length() - 6);
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                SpannableString content = new SpannableString(vehicle.address);
                // The span covers the whole text, from 0 to its length. Together with the colour
                // below, it marks the address as the tappable view handled by
                // MapLocationClickListener.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                addressView.setText(content);
                addressView.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_200));
            }
            // shortNumber is empty when the address was empty or too short, and in that case
            // chassisView keeps its layout text.
            if (!shortNumber.equalsIgnoreCase(""))
                chassisView.setText(shortNumber);
            if (!vehicle.phone.equalsIgnoreCase(""))
                dateView.setText(vehicle.phone);
            // A non-empty website is drawn in red.
            if (!vehicle.website.equalsIgnoreCase("")) {
                expiryView.setText(vehicle.website);
                expiryView.setTextColor(ContextCompat.getColor(activity, R.color.red_900));
            }
        }

        // Attached whether or not the intent filled the address, so taps reach the listener in
        // every case.
        addressView.setOnClickListener(new MapLocationClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is created in onCreate, but the null check keeps destroy off a banner that was
        // never built.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    // ============================================================
    //  Helpers called by listeners
    // ============================================================

    public static NativeBannerAd getBannerAd(RtoVehiclesOfficeDetailsActivity activity) {
        return activity.bannerAd;
    }

    public static void showAd(RtoVehiclesOfficeDetailsActivity activity, NativeBannerAd nativeBannerAd) {
        activity.renderAd(nativeBannerAd);
    }

    /**
     * Can be called more than once: each call replaces the contents of adContainer with a newly
     * inflated ad_native_banner layout.
     */
    public final void renderAd(NativeBannerAd nativeBannerAd) {
        // Detaches the ad from any views an earlier call registered, before those views are thrown
        // away below.
        nativeBannerAd.unregisterView();
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(RtoVehiclesOfficeDetailsActivity.this);
        adView = (LinearLayout) inflater.inflate(R.layout.ad_native_banner, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        // The AdChoices view is placed at index 0 of its own container, after that container is
        // emptied.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView advertiserName = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        advertiserName.setText(nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(advertiserName);
        clickableViews.add(nativeAdCallToAction);
        // Only the advertiser name and the call-to-action button are registered as clickable;
        // adIconView is passed as the ad's icon view.
        nativeBannerAd.registerViewForInteraction(adView, adIconView, clickableViews);
    }
}

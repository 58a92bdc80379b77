package com.rennoto.rtovehicalinformation.AppComp.activity;

import ads.AdHelper;
import ads.AdRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.NumberGenerateAdMobListener;
import app.ui.listeners.NumberGenerateClickListener;
import app.ui.listeners.NumberGenerateDismissTask;
import app.ui.listeners.NumberGenerateInterstitialListener;
import app.ui.listeners.NumberGenerateNativeAdListener;

import app.vehicle2.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Screen to generate the number based on provided user input.</h1>
 */
public class NumberGenerateActivity extends AppCompatActivity {

    /**
     * Activity Instance to access the variable of this Screen.
     * EditText to take start and End Series as input.
     * RelativeLayout and Button that receive the generate clicks.
     * ImageButton to navigate back to Previous Screen
     * Textview to display Screen Title
     * OnClickListener as a set when a click is performed
     * FaceBook InterstitialAd set for showing full screen Ads in Facebook Audience Network
     */
    public Activity activity;
    public EditText startInput, endInput;
    public RelativeLayout submitLayout;
    public ImageButton backButton;
    public TextView repeatView;
    public View.OnClickListener clickListener = new NumberGenerateClickListener(this);
    public ProgressDialog loadingDialog;
    public Button generateButton;
    public InterstitialAd interstitialAd;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout adContainer;
    public AdHelper loadController;

    //Shows the AdMob interstitial once it has loaded
    public static void showAdMobInterstitial(NumberGenerateActivity activity) {
        AdHelper adHelper = activity.loadController;
        // The interstitial is shown only if the helper exists and has finished loading; otherwise
        // the call does nothing.
        if (adHelper != null && adHelper.isLoaded()) {
            activity.loadController.interstitial.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityHelper.overrideExitTransition(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generate_number);
        activity = this;
        ActivityHelper.overrideEnterTransition(activity);
        //Load the Ads in this Page
        loadingDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Five seconds later, the dismiss task runs on the main thread. The dialog is made
        // non-cancelable only after it is shown, so the user cannot close it before then.
        new Handler().postDelayed(new NumberGenerateDismissTask(this)
                , 5000);
        loadingDialog.setCancelable(false);
        // The Facebook interstitial and the native banner are requested in parallel with the
        // loading dialog.
        interstitialAd = new InterstitialAd(NumberGenerateActivity.this, getString(R.string.Facebook_Interstitial));
        interstitialAd.setAdListener(new NumberGenerateInterstitialListener(this));
        interstitialAd.loadAd();
        adLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.Facebook_Native));
        //Define the fb banner_ad with listener function
        nativeBannerAd.setAdListener(new NumberGenerateNativeAdListener(this));
        //Load Fb Banner Ad
        nativeBannerAd.loadAd();
        //Assign to the UI
        backButton = (ImageButton) findViewById(R.id.close_add_funds);
        endInput = (EditText) findViewById(R.id.end_input);
        startInput = (EditText) findViewById(R.id.start_input);
        submitLayout = (RelativeLayout) findViewById(R.id.submit_relative_Layout);
        repeatView = findViewById(R.id.city);
        generateButton = (Button) findViewById(R.id.generate);
        //Make a Click Listener on Views
        backButton.setOnClickListener(clickListener);
        // One listener serves all three: the layout opens the repeat-count choice, the button
        // generates.
        submitLayout.setOnClickListener(clickListener);
        generateButton.setOnClickListener(clickListener);
    }

    // Render a native banner_ad
    public final void renderNativeBannerAd(NativeBannerAd nativeBannerAd) {
        //Unregister the ad view of the native ad object
        nativeBannerAd.unregisterView();

        //Show the Ad view in the Native ad layout
        adLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Add the Ad view into the ad container.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, adLayout, false);
        adLayout.addView(adContainer);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = (RelativeLayout) adContainer.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is placed first in its container, after the container has been
        // cleared, so only one copy ever exists.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adContainer.findViewById(R.id.native_ad_call_to_action);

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
        nativeBannerAd.registerViewForInteraction(
                adContainer,
                nativeAdIconView,
                clickableViews);

    }

    /**
     * <h1>Prepares the AdMob interstitial each time the screen resumes.</h1>
     */
    @Override
    public void onResume() {
        super.onResume();
        //Define the admob interstitial with listener function
        loadController = new AdHelper(this);
        loadController.setAdUnitId(getResources().getString(R.string.Ad_Mob_Device_id));
        AdRequest adMobRequest = new AdRequest.AdRequestBuilder().build();
        loadController.interstitial.loadAd(adMobRequest);
        loadController.setAdListener(new NumberGenerateAdMobListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

}

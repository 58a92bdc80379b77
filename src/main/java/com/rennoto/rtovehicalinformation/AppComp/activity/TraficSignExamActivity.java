/*
 * Builds a traffic-sign list screen with two Facebook SDK ads. onCreate shows a loading dialog the
 * user cannot dismiss and schedules a task to run after 5 seconds. It then starts loading an
 * interstitial and a native banner, each with a listener object that holds this activity, and
 * finally lists the sign images with their names. The static accessors give code outside the
 * activity read or write access to the dialog and ads, and a way to render the banner.
 * renderNativeBannerAd rebuilds the banner inside adLayout.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageListAdapter;
import app.ui.listeners.TraficSignBackClickListener;
import app.ui.listeners.TraficSignDismissTask;
import app.ui.listeners.TraficSignExamNativeAdListener;
import app.ui.listeners.TraficSignInterstitialListener;
import app.vehicle2.ActivityHelper;

/**
 * The traffic signs to learn for the licence exam, numbered, each with its sign.
 */
public class TraficSignExamActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, and used for the enter and exit transitions.
     */
    public Activity activity;
    public ImageButton backButton;
    public RecyclerView signList;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout adView;
    /**
     * Ten sign drawables, handed to ImageListAdapter together with the traffic_sign_names string
     * array.
     */
    public int[] signImages = {R.drawable.sign_1, R.drawable.sign_2, R.drawable.sign_3, R.drawable.sign_4, R.drawable.sign_5,
            R.drawable.sign_6, R.drawable.sign_7, R.drawable.sign_8, R.drawable.sign_9, R.drawable.sign_10};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trafic_sign_exam);
        activity = this;
        // The enter transition is applied right after the content view is set.
        ActivityHelper.overrideEnterTransition(activity);
        // As on the other exam screens, the loading dialog gives the interstitial 5 s at most.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Pop_Dialog);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        // The Handler is created on the main thread, so TraficSignDismissTask runs on the main
        // looper about 5000 ms later, whether or not an ad has loaded.
        new Handler().postDelayed(new TraficSignDismissTask(this), 5000);
        // With cancelable false the back key cannot close the dialog, so only code, such as the
        // scheduled task, can dismiss it.
        progressDialog.setCancelable(false);
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new TraficSignInterstitialListener(this));
        // loadAd returns at once; the result arrives later at TraficSignInterstitialListener.
        interstitialAd.loadAd();
        adLayout = findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_ad_unit_id));
        // The banner's load result goes to TraficSignExamNativeAdListener, which holds this
        // activity.
        nativeBannerAd.setAdListener(new TraficSignExamNativeAdListener(this));
        nativeBannerAd.loadAd();

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new TraficSignBackClickListener(this));
        signList = findViewById(R.id.sign_list);
        signList.setLayoutManager(new LinearLayoutManager(this));
        // The names come from resources, while the images come from the signImages field.
        signList.setAdapter(new ImageListAdapter(this, signImages, getResources().getStringArray(R.array.traffic_sign_names)));
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the exit transition is
        // applied.
        super.onBackPressed();
        ActivityHelper.overrideExitTransition(activity);
    }

    public static ProgressDialog getProgressDialog(TraficSignExamActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Returns the ad it stored, so a caller can assign it and use it in one expression.
     */
    public static InterstitialAd setInterstitialAd(TraficSignExamActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static InterstitialAd getInterstitialAd(TraficSignExamActivity activity) {
        return activity.interstitialAd;
    }

    public static NativeBannerAd getNativeBannerAd(TraficSignExamActivity activity) {
        return activity.nativeBannerAd;
    }

    /**
     * Static bridge to the instance method, for callers that hold only the activity.
     */
    public static void renderNativeBannerAdFrom(TraficSignExamActivity activity, NativeBannerAd nativeBannerAd) {
        activity.renderNativeBannerAd(nativeBannerAd);
    }

    /**
     * Replaces the banner in adLayout with one built from the loaded ad.
     */
    public final void renderNativeBannerAd(NativeBannerAd nativeBannerAd) {
        // Unregisters the ad from any views it was registered with before and empties the
        // container, so rendering twice still leaves a single banner.
        nativeBannerAd.unregisterView();
        adLayout.removeAllViews();
        // Inflated with attachToRoot false and then added by hand, so inflate returns the banner
        // root itself rather than adLayout.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad, adLayout, false);
        adLayout.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        // The ad-choices view is placed at index 0 of its container, which was just emptied.
        adChoicesContainer.addView(new AdOptionsView(this, nativeBannerAd, adLayout), 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeBannerAd.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(nativeBannerAd.getSponsoredTranslation());
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space, so the banner layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // to the SDK as its own argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, (AdIconView) adView.findViewById(R.id.native_icon_view), clickableViews);
    }
}

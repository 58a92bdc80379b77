/*
 * Runs a menu screen with eight navigation views, a share button, a more button and a native ad
 * slot. onCreate sets the layout and starts a native ad request for the ad container. It then
 * gives the back button and the seven menu images one shared listener, gives the two top-bar views
 * their own listeners, and runs a SelectionDelayedTask. loadNativeAd hands loaded ads to a
 * SelectionUnifiedAdLoadedListener built with this activity and the container;
 * populateUnifiedNativeAd copies a loaded ad's assets into a UnifiedNativeAdView. shareImage,
 * openPlayStore and filterInstalledApps are helpers; the last one edits the static
 * AppConfig.appItems list and AppConfig.currentIndex in place.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import logging.AdLogger;

import admob.AdClientRegistry;
import admob.AdListenerWrapper;
import admob.AdapterFactory;
import admob.LoaderBuilder;
import admob.NativeAdImpl;
import admob.NativeOptionsWrapper;
import admob.NativeListenerWrapper;

import ads.NativeAdLoader;
import ads.AdRequest;
import ads.VideoControl;
import ads.VideoSettings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.util.Objects;

import com.rennoto.rtovehicalinformation.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.ui.listeners.SelectionActionClickListener;
import app.ui.listeners.SelectionAdMobListener;
import app.ui.listeners.SelectionDelayedTask;
import app.ui.listeners.SelectionEmptyAdCallback;
import app.ui.listeners.SelectionMenuClickListener;
import app.ui.listeners.SelectionRefreshClickListener;
import app.ui.listeners.SelectionUnifiedAdLoadedListener;

import nativeads.NativeAd2;
import nativeads.NativeAdSettings;

public class SelectionActivity extends AppCompatActivity {
    public ImageButton backButton;
    public   ImageView moreButton,shareButton,trafficSignExamButton,fuelPricesButton,questionBankButton,searchHistoryButton,findOwnerButton,numberGeneratorButton,rtoOfficesButton;
    /**
     * Set to this activity in onCreate and null before that.
     */
    public Activity activity;
    /**
     * Holds the URI from the most recent shareImage call and stays null until the first share.
     */
    public Uri shareImageUri;
    /**
     * Created along with the activity, before onCreate runs; the same instance is wired to the
     * back button and all seven menu image buttons.
     */
    public View.OnClickListener menuClickListener=new SelectionMenuClickListener(SelectionActivity.this);;


    /**
     * Writes the bundled image to the external cache as image.png, overwriting any earlier copy,
     * then offers it together with the app's store link through a chooser. Any write failure is
     * printed, the stream is closed, and no share is started.
     */
    public static void shareImage(SelectionActivity activity){
        // decodeResource returns null when the resource can't be decoded to a bitmap; compress
        // then throws, and the catch ends the method without sharing.
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(),R.mipmap.ic_launcher);

        // getExternalCacheDir returns null when external storage is unavailable; the path then
        // starts with "null", the stream can't open, and the catch returns.
        File file = new File(activity.getExternalCacheDir()+"/"+"image.png");
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+activity.getPackageName());

        // From API 23 on, the file is passed as a content URI from the FileProvider whose
        // authority is the package name plus ".provider". getUriForFile throws when no such
        // provider covers this cache path. Older versions get a plain file URI.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            activity. shareImageUri = FileProvider.getUriForFile(activity,activity.getPackageName()+".provider",file);
        }else{
            activity.  shareImageUri = Uri.fromFile(file);
        }

       share.putExtra(Intent.EXTRA_STREAM,activity. shareImageUri);
        // A chooser is shown each time, so the user picks the receiving app on every share.
        activity.startActivity(Intent.createChooser(share, "Share Image using"));

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Removes from AppConfig.appItems each item whose identifier is "1" and whose URL names a
     * package installed on the device, then moves AppConfig.currentIndex on by one. Any exception
     * is printed and ends the method, leaving the unchecked items and the index unchanged. Causes
     * include a null identifier or URL, or a URL shorter than 46 characters. Items with other
     * identifiers are never removed.
     */
    public void filterInstalledApps() {
        try {
            if(AppConfig.appItems.size()>0)
            {
                List<PackageInfo> packagesList = getPackageManager().getInstalledPackages(0);
                for(int i=0;i<AppConfig.appItems.size();i++)
                {
                    String iden = AppConfig.appItems.get(i).identifier;
                    String url = AppConfig.appItems.get(i).url;

                    if(iden.equalsIgnoreCase("1"))
                    {
                        // Package name follows the Play Store "details?id=" prefix
                        String packname = url.substring(46);
                        // On a match the item at i is removed and i steps back, so the item that
                        // slides into slot i is checked next.
                        for(int j=0;j<packagesList.size();j++)
                        {
                            if(packname.equals(packagesList.get(j).packageName))
                            {
                                AppConfig.appItems.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                }

                // Example with 3 items left: index 0 becomes 1 and stays. Index 1 becomes 2, which
                // reaches size - 1 and is reset to -1. Index -1 becomes 0. Index 2 becomes 3 and
                // wraps to 0.
                if(AppConfig.appItems.size()>0)
                {
                    AppConfig.currentIndex++;
                    if(AppConfig.currentIndex >= AppConfig.appItems.size())
                    {
                        AppConfig.currentIndex = -1;
                        AppConfig.currentIndex++;
                    }
                    else
                    {
                        if(AppConfig.currentIndex >= AppConfig.appItems.size() - 1)
                        {
                            AppConfig.currentIndex = -1;
                        }
                    }
                }
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Fills adView from nativeAd and then binds the ad to the view. nativeAd must be a
     * NativeAdImpl, because its images and icon are read through casts; any other type throws
     * ClassCastException at the icon step or earlier.
     */
    public final void populateUnifiedNativeAd(NativeAd2 nativeAd, UnifiedNativeAdView adView) {
        VideoControl videoControl = nativeAd.getVideoControl();
        videoControl.setCallback(new SelectionEmptyAdCallback(SelectionActivity.this));
        MediaView img_mv_ad =(MediaView)adView.findViewById(R.id.img_mv_ad);
        final ImageView img_ad_poster=(ImageView) adView.findViewById(R.id.img_ad_poster);;
        if(videoControl.hasVideoContent()){
            // Ads with video content are shown in the media view, others show their first image.
            adView.setMediaView(img_mv_ad);
            img_ad_poster.setVisibility(View.GONE);
        }else {
            adView.setImageView(img_ad_poster);
            img_mv_ad.setVisibility(View.GONE);
            // The cast requires nativeAd to be a NativeAdImpl.
            if (!((NativeAdImpl) nativeAd).images.isEmpty()) {
                // Only the first image is used; with no images, the poster view keeps its previous
                // drawable.
                Drawable d = ((NativeAdImpl) nativeAd).images.get(0).drawable;
                img_ad_poster.setImageDrawable(d);
            }
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Without an icon, the icon view is GONE and takes no space, while the price and store
        // views below use INVISIBLE and keep their space.
        NativeAdImpl nad = (NativeAdImpl) nativeAd;
        if (nad.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nad.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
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

        // A missing rating hides the bar entirely (GONE) rather than showing zero stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // The advertiser text is set when present, but the view is hidden either way.
        adView.getAdvertiserView().setVisibility(View.GONE);
        // Runs last, after every asset view has been registered and filled, so the ad is bound to
        // the finished view.
        adView.setNativeAd(nativeAd);

    }


    /**
     * Builds a loader for the unit in R.string.admob_native_selection. Loaded ads go to a
     * SelectionUnifiedAdLoadedListener holding adview, and ad events go to a
     * SelectionAdMobListener. If adding a listener or setting options throws RemoteException, the
     * failure is logged and that step is skipped, and the load still runs.
     */
    public void loadNativeAd(LinearLayout adview){

        String adUnitId = getString(R.string.admob_native_selection);
        Objects.requireNonNull(this, "context cannot be null");
        LoaderBuilder builder = AdClientRegistry.instance.builderFactory.newBuilder(this, adUnitId,
                new AdapterFactory());


        SelectionUnifiedAdLoadedListener listener=new SelectionUnifiedAdLoadedListener(SelectionActivity.this,adview);
        try {
            builder.addNativeListener(new NativeListenerWrapper(listener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }

        // Default video settings are wrapped in otherwise default native options.
        VideoSettings adOptions = new VideoSettings.Builder().build();
        NativeAdSettings.Builder options = new NativeAdSettings.Builder();
        options.videoSettings = adOptions;
        NativeAdSettings nativeOptions = options.build();
        try {
            builder.setNativeOptions(new NativeOptionsWrapper(nativeOptions));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to specify native ad options", e);
        }


        // Ad events go to a separate listener, built with this activity, from the one that
        // receives the loaded ad.
        try {
            builder.setAdListener(new AdListenerWrapper(new SelectionAdMobListener(SelectionActivity.this)));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }

        NativeAdLoader adLoader = null;
        // If build fails, adLoader stays null and no ad is loaded.
        try {
            adLoader = new NativeAdLoader(SelectionActivity.this, builder.build());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
        }
        AdRequest request=new AdRequest.AdRequestBuilder().build();
        if (adLoader != null) {
            adLoader.load(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, which would return null
        // without this layout.
        setContentView(R.layout.activity_selection);
        activity=SelectionActivity.this;
        ActivityHelper.overrideEnterTransition(activity);

        LinearLayout myAdView=findViewById(R.id.layout_setting_ad);
        // The ad request starts before any button is wired.
        loadNativeAd(myAdView);




        backButton =findViewById(R.id.image_top_backbutton);
        trafficSignExamButton =findViewById(R.id.btnimage_ten);
        fuelPricesButton=findViewById(R.id.btnimage_eleven);

        questionBankButton=findViewById(R.id.btnimage_eight);
        searchHistoryButton=findViewById(R.id.btnimage_nine);
        findOwnerButton=findViewById(R.id.btnimage_six);
        numberGeneratorButton=findViewById(R.id.btnimage_seven);
        rtoOfficesButton=findViewById(R.id.btnimage_five);
        shareButton=findViewById(R.id._top_share_button);
        shareButton.setOnClickListener(new SelectionRefreshClickListener(SelectionActivity.this));
        moreButton=findViewById(R.id._top_more_button);
        moreButton.setOnClickListener(new SelectionActionClickListener(SelectionActivity.this));

        backButton.setOnClickListener(menuClickListener);
        trafficSignExamButton.setOnClickListener(menuClickListener);
        fuelPricesButton.setOnClickListener(menuClickListener);
        questionBankButton.setOnClickListener(menuClickListener);
        searchHistoryButton.setOnClickListener(menuClickListener);
        findOwnerButton.setOnClickListener(menuClickListener);
        numberGeneratorButton.setOnClickListener(menuClickListener);
        rtoOfficesButton.setOnClickListener(menuClickListener);
        // onCreate runs on the main thread, so runOnUiThread runs the task at once, inside
        // onCreate, after every listener is set.
        runOnUiThread(new SelectionDelayedTask(SelectionActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void openPlayStore()
    {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW,uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SelectionActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

}

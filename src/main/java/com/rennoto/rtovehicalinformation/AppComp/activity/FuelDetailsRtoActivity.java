package com.rennoto.rtovehicalinformation.AppComp.activity;

import admob.AdClientRegistry;
import admob.AdListenerWrapper;
import admob.AdapterFactory;
import admob.LoaderBuilder;
import admob.NativeAdImpl;
import admob.NativeListenerWrapper;
import admob.NativeOptionsWrapper;

import ads.AdRequest;
import ads.NativeAdLoader;
import ads.VideoControl;
import ads.VideoSettings;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import logging.AdLogger;

import com.rennoto.rtovehicalinformation.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.jsoup.Connection;

import org.jsoup.Jsoup;

import nativeads.NativeAd2;
import nativeads.NativeAdSettings;

import app.ui.listeners.FuelDetailsAdMobNativeListener;
import app.ui.listeners.FuelDetailsBackClickListener;
import app.ui.listeners.FuelDetailsEmptyAdCallback;
import app.ui.listeners.FuelDetailsNativeAdCallback;
import app.ui.listeners.ProgressDialogHelper;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

/**
 * <h1>Screen to show petrol / diesel price.</h1>
 */
public class FuelDetailsRtoActivity extends ProgressDialogHelper {

    //Activity instance to access variable inside the Click Event
    public Activity activity;
    //TextView to display the diesel price
    public TextView dieselPriceView;
    //TextView to display the petrol price
    public TextView petrolPriceView;
    //Path of the price page, with CURRENTFUEL standing for the fuel type
    public String urlTemplate;
    //The price site; the system property fuel.price.url points the screen at another server
    public String priceSite = System.getProperty("fuel.price.url", "https://www.mypetrolprice.com");
    //Fuel types put into the page path
    public String dieselType = "Diesel", petrolType = "Petrol";
    //ImageButton to navigate to previous screen
    public ImageButton backButton;
    //TextView to show the title passed to this screen
    public TextView titleView;
    //Title passed to this screen
    public String title;
    //Click Listener to initialize the Ui Click
    public View.OnClickListener clickListener = new FuelDetailsBackClickListener(this);
    //Native Ad layout from the google
    public LinearLayout adContainer;

    /**
     * Binds a loaded native ad's assets into the given ad view. The media view is used for video,
     * otherwise the first image; each optional asset that is null is set INVISIBLE, so the layout
     * keeps its size and the remaining fields do not shift.
     */
    public final void populateNativeAd(NativeAd2 nativeAd, UnifiedNativeAdView view) {
        VideoControl videoControl = nativeAd.getVideoControl();
        videoControl.setCallback(new FuelDetailsEmptyAdCallback(this));
        MediaView mediaView = view.findViewById(R.id.ad_media);
        ImageView mainImageView = view.findViewById(R.id.ad_image);
        // Only one of the two media slots stays visible. With no video content, the first entry of
        // images is shown when the ad carries one.
        if (videoControl.hasVideoContent()) {
            view.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            view.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Casts to NativeAdImpl to reach the image list; any other NativeAd2 implementation
            // passed here fails with ClassCastException.
            if (!((NativeAdImpl) nativeAd).images.isEmpty()) {
                mainImageView.setImageDrawable(((NativeAdImpl) nativeAd).images.get(0).drawable);
            }
        }
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_icon_image_view));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        // Every asset view must be registered before its getter is used below; otherwise
        // getHeadlineView() and the rest return nothing to set text on.
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) view.getBodyView()).setText(nativeAd.getBody());
        ((Button) view.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
        // The icon is hidden with GONE rather than INVISIBLE, so its space collapses when the ad
        // has no icon.
        if (adImpl.icon == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(adImpl.icon.drawable);
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            view.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, so the ad is attached only after all asset views are filled and registered.
        view.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // Runs the shared back-press hook before closing, so any work it does happens while the
        // screen still exists.
        super.onBackPressed();
        ActivityHelper.overrideExitTransition(activity);
    }

    /**
     * Builds and starts a native ad request whose result goes into linearLayout through the native
     * callback. Each listener or options step that raises RemoteException is logged and skipped,
     * and the request still goes ahead without it.
     */
    public void loadNativeAd(LinearLayout linearLayout) {
        String admobid = getString(R.string.Admob_Native_Id);
        //Add Monetization in the Screen and show the Ad in the top
        java.util.Objects.requireNonNull(this, "context cannot be null");
        // Fails fast here if this activity is null, before the builder receives it as its context.
        LoaderBuilder builderNative_Ad = AdClientRegistry.instance.builderFactory.newBuilder(this, admobid, new AdapterFactory());
        FuelDetailsNativeAdCallback nativeAdCallback = new FuelDetailsNativeAdCallback(this, linearLayout);
        try {
            builderNative_Ad.addNativeListener(new NativeListenerWrapper(nativeAdCallback));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        // Default video settings, wrapped into native ad settings so video ads can be delivered to
        // the media view.
        VideoSettings videoSettings = new VideoSettings.Builder().build();
        NativeAdSettings.Builder settingsBuilder = new NativeAdSettings.Builder();
        settingsBuilder.videoSettings = videoSettings;
        NativeAdSettings nativeAdSettings = settingsBuilder.build();
        try {
            builderNative_Ad.setNativeOptions(new NativeOptionsWrapper(nativeAdSettings));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to specify native ad options", e);
        }
        FuelDetailsAdMobNativeListener adListener = new FuelDetailsAdMobNativeListener(this);
        try {
            builderNative_Ad.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader_native_ad;
        try {
            adLoader_native_ad = new NativeAdLoader(this, builderNative_Ad.build());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
            // If creating the loader fails, the variable is null and no ad is loaded.
            adLoader_native_ad = null;
        }
        if (adLoader_native_ad != null) {
            adLoader_native_ad.load(new AdRequest.AdRequestBuilder().build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set the View of the Application
        setContentView(R.layout.activity_fuel_details);
        // Stored before loadNativeAd and the tasks run, because the listeners and tasks reach the
        // screen through this field.
        activity = this;
        //Show the Google native ad in the top of screen
        loadNativeAd((LinearLayout) findViewById(R.id.adsnative));
        ActivityHelper.overrideEnterTransition(activity);
        backButton = (ImageButton) activity.findViewById(R.id.close_add_funds);
        petrolPriceView = (TextView) findViewById(R.id.petrol_price_text);
        dieselPriceView = (TextView) findViewById(R.id.diesel_price_text);
        titleView = (TextView) findViewById(R.id.city);
        //Add Click Listener to the View
        backButton.setOnClickListener(clickListener);

        Intent intent = getIntent();
        if (intent != null) {
            //Path of the price page passed to this screen
            urlTemplate = intent.getStringExtra(AppConfig.fuelUrlKey);
            //Returns the title variable that was pass to this to this screen as a parameter
            title = intent.getStringExtra(AppConfig.fuelCityKey);
            // Logs the received path and title together; either can be null when the extra is
            // missing.
            Log.e("Fule", urlTemplate + "  " + title);
            //Set the Title in this Label
            titleView.setText(title);
            //Load the petrol and diesel prices
            if (ActivityHelper.isNetworkAvailable(activity, true, true)) {
                new PetrolPriceTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                new DieselPriceTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * <h1>Async task that reads the current petrol price from the price page.</h1>
     * <p>Started on Creation of an activity.</p>
     */
    private class PetrolPriceTask extends AsyncTask {

        public PetrolPriceTask() {
        }

        //Call before doInBackground is invoked.
        @Override
        public void onPreExecute() {
            // Each task opens the shared progress dialog, and each onPostExecute dismisses it.
            // Whichever task finishes first closes the dialog while the other may still be
            // loading.
            ProgressDialogHelper.showProgress(activity, getString(R.string.please_wait));
            super.onPreExecute();
        }

        //Background thread
        @Override
        public Object doInBackground(Object[] objects) {
            //defining Variable to store the price of petrol
            String petrolPrice = null;
            Connection document;
            try {
                //Connects to the price page for petrol
                document = Jsoup.connect(priceSite + urlTemplate
                        .replace("CURRENTFUEL", petrolType));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                // Keeps only digits and dots from the price label, so text such as "Rs 101.25/L"
                // becomes "101.25". If the label has no digits the result is an empty string, not
                // null, and is still shown.
                petrolPrice = document.get().select("#CPH1_lblCurrent")
                        .text().replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return petrolPrice;
        }

        @Override
        public void onPostExecute(Object price) {
            String _price = (String) price;
            // The view is touched only while the activity is alive, since the task can finish
            // after the screen is closed.
            if (!isDestroyed()) {
                ProgressDialogHelper.dismissProgress();
                if (_price != null) {
                    //Set the Value of Petrol Price read from the page
                    petrolPriceView.setText(_price);
                } else {
                    //Show No Data Found
                    AppConfig.showToast(activity, getString(R.string.no_data_found));
                }
            }
        }
    }

    /**
     * <h1>Async task that reads the current diesel price from the price page.</h1>
     * <p>Started on Creation of an activity.</p>
     */
    private class DieselPriceTask extends AsyncTask {

        public DieselPriceTask() {
        }

        @Override
        public void onPreExecute() {
            ProgressDialogHelper.showProgress(activity, getString(R.string.please_wait));
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Same steps as the petrol task, using the diesel type in the path.
            String dieselPrice = null;
            Connection document;
            try {
                document = Jsoup.connect(priceSite + urlTemplate
                        .replace("CURRENTFUEL", dieselType));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                dieselPrice = document.get().select("#CPH1_lblCurrent")
                        .text().replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dieselPrice;
        }

        @Override
        public void onPostExecute(Object price) {
            String _price = (String) price;
            // Like the petrol task, the views are touched only while the activity is alive.
            if (!isDestroyed()) {
                ProgressDialogHelper.dismissProgress();
                if (_price != null) {
                    dieselPriceView.setText(_price);
                } else {
                    AppConfig.showToast(activity, getString(R.string.no_data_found));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ad views so none remain attached after the screen is destroyed.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

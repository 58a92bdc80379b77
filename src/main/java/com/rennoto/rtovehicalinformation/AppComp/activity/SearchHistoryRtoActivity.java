/*
 * Lists saved search-history records from the local database and lets the user delete or share
 * each one, while an interstitial ad and a native banner ad load. onCreate shows a "Loading Ads.."
 * dialog and posts SearchHistoryDismissTask to run 5 seconds later. It then starts both ad loads
 * and reads the records with DatabaseHelper.getContacts, showing either the list through
 * HistoryAdapter or the empty message. The activity is set as the adapter's actionListener and
 * implements confirmDelete and shareRecord. The YES button of the confirm dialog is given the
 * position and record id that deleteRecord takes. Static helpers expose the dialog and both ads to
 * the listener classes.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import history.HistoryRecord;

import app.ui.listeners.CancelDialogClickListener;
import app.ui.listeners.ProgressDialogHelper;
import app.ui.listeners.SearchHistoryBackListener;
import app.ui.listeners.SearchHistoryDismissTask;
import app.ui.listeners.SearchHistoryInterstitialAdListener;
import app.ui.listeners.SearchHistoryItemDialogClickListener;
import app.ui.listeners.SearchHistoryNativeAdListener;

import app.vehicle2.ActivityHelper;
import app.vehicle2.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryRtoActivity extends ProgressDialogHelper
        implements HistoryAdapter.OnHistoryActionListener {

    // ---------- Views ----------
    public ImageButton backButton;
    public TextView emptyView;
    public RecyclerView recyclerView;

    // ---------- Adapter / Data ----------
    public HistoryAdapter adapter;
    /**
     * Replaced in onCreate by the result of getContacts, which may be null. Both the onCreate
     * checks and deleteRecord treat null the same as empty.
     */
    public ArrayList<HistoryRecord> records;
    public DatabaseHelper dbHelper;
    /**
     * Holds the text of the most recent share; each shareRecord call overwrites it.
     */
    public String shareText;

    // ---------- Ads ----------
    public ProgressDialog adLoadingDialog;
    public NativeBannerAd bannerAd;
    public InterstitialAd interstitialAd;
    public NativeAdLayout adContainer;
    public LinearLayout adView;

    // ---------- Activity ----------
    public Activity activity;
    /**
     * Built when the instance is constructed, before onCreate, and attached to backButton at the
     * end of onCreate.
     */
    public View.OnClickListener backListener = new SearchHistoryBackListener(this);

    // ============================================================
    //  Android Lifecycle
    // ============================================================

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the helper acts on the close that call starts.
        ActivityHelper.overrideExitTransition(activity);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);

        activity = this;
        ActivityHelper.overrideEnterTransition(activity);

        // Loading dialog while ads prepare
        adLoadingDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        adLoadingDialog.setMessage("Loading Ads..");
        adLoadingDialog.show();
        // The no-argument Handler posts to the looper of the current thread, which is the main
        // thread in onCreate. The task, which is given this activity, runs 5000 ms (5 seconds)
        // later.
        new Handler().postDelayed(new SearchHistoryDismissTask(this), 5000);
        // This is set after show() but still takes effect: the back key cannot dismiss the dialog,
        // which is left to the delayed task or to other code that reaches it through
        // getProgressDialog.
        adLoadingDialog.setCancelable(false);

        // Interstitial Ad
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitialAd));
        InterstitialAdListener interstitialAdListener = new SearchHistoryInterstitialAdListener(this);
        interstitialAd.setAdListener(interstitialAdListener);
        // The interstitial placement id comes from the interstitialAd string resource. Its load
        // result goes to SearchHistoryInterstitialAdListener, which receives this activity.
        interstitialAd.loadAd();

        // Banner Ad
        adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        bannerAd = new NativeBannerAd(this, getString(R.string.bannerAd));
        bannerAd.setAdListener(new SearchHistoryNativeAdListener(this));
        bannerAd.loadAd();

        // Database
        dbHelper = new DatabaseHelper(activity);
        records = new ArrayList<>();

        // Views
        backButton = findViewById(R.id.back);
        emptyView = findViewById(R.id.txtEmpty);
        recyclerView = findViewById(R.id.card_recycler_view);

        // The list scrolls vertically and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // Zero records and a null result both lead to the empty branch, so the adapter is created
        // only when at least one record exists.
        records = dbHelper.getContacts();
        if (records == null || records.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new HistoryAdapter(activity, records);
            // Set after construction; confirmDelete and shareRecord on this activity implement
            // HistoryAdapter.OnHistoryActionListener.
            adapter.actionListener = this;
            recyclerView.setAdapter(adapter);
        }

        backButton.setOnClickListener(backListener);
    }

    // ============================================================
    //  Delete / share
    // ============================================================

    @SuppressLint("WrongConstant")
    public void deleteRecord(int position, String recordId) {
        // position must be a valid index into records, otherwise remove throws. The database row
        // is deleted by OwnerId = recordId in the contacts table, so the list entry at position
        // and recordId must describe the same record. For example, with 3 records, deleting
        // position 1 leaves 2 records, calls notifyItemRangeRemoved(1, 2), and then
        // notifyDataSetChanged redraws every row.
        if (records != null && records.size() > 0) {
            records.remove(position);
            dbHelper.getWritableDatabase()
                    .delete("contacts", "OwnerId = ? ", new String[]{recordId});
            adapter.notifyItemRangeRemoved(position, records.size());
            adapter.notifyDataSetChanged();
        }
        // This check runs even when nothing was removed. Removing the last record hides the list
        // and shows the empty message.
        if (records == null || records.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void confirmDelete(final int position, final String recordId) {
        // If building or showing the dialog throws, the error is printed and the method returns
        // with no dialog and no delete.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Confirm Delete?");
            builder.setMessage("Are you sure you want to delete this details?");
            builder.setCancelable(false);
            // YES receives the same position and record id. NO gets a listener that is given only
            // this activity, and setCancelable(false) blocks dismissal outside the two buttons.
            builder.setPositiveButton("YES", new SearchHistoryItemDialogClickListener(this, position, recordId));
            builder.setNegativeButton("NO", new CancelDialogClickListener(this));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareRecord(int position, String recordId, String ownerName,
                             String regNumber, String model, String date) {
        // The text lists the owner name, the value passed as regNumber under the "VEHICAL NAME"
        // label, the model and the date, then a Play Store link built from this app's package
        // name.
        shareText = "\nOWNER NAME:" + ownerName
                + "\nVEHICAL NAME:" + regNumber
                + "\n MODEL MAKER:" + model
                + "\nREGN DATE:" + date
                + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // createChooser makes the system show an app picker each time instead of going straight to
        // a remembered default app.
        startActivity(Intent.createChooser(intent, "Share RTO Info using"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after destroy means getInterstitialAd returns null from then
        // on.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (bannerAd != null) {
            // Only destroyed here; this field is not cleared, unlike the interstitial.
            bannerAd.destroy();
        }
    }

    // ============================================================
    //  Helpers for external access
    // ============================================================

    public static ProgressDialog getProgressDialog(SearchHistoryRtoActivity activity) {
        return activity.adLoadingDialog;
    }

    /**
     * Stores the given ad on the activity and returns that same ad.
     */
    public static InterstitialAd setInterstitialAd(SearchHistoryRtoActivity activity, InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        return activity.interstitialAd;
    }

    public static void showAd(SearchHistoryRtoActivity activity, NativeBannerAd nativeBannerAd) {
        activity.renderAd(nativeBannerAd);
    }

    public static InterstitialAd getInterstitialAd(SearchHistoryRtoActivity activity) {
        return activity.interstitialAd;
    }

    public static NativeBannerAd getBannerAd(SearchHistoryRtoActivity activity) {
        return activity.bannerAd;
    }

    /**
     * Can be called more than once. unregisterView detaches the ad from earlier views, and
     * adContainer is emptied and refilled with a newly inflated ad_native_banner layout. The
     * AdChoices view goes at index 0 of its emptied container.
     */
    public final void renderAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(SearchHistoryRtoActivity.this);
        adView = (LinearLayout) inflater.inflate(R.layout.ad_native_banner, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable;
        // nativeAdIconView is passed as the icon view.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}

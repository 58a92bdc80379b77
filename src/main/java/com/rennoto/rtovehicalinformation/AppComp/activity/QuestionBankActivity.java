/*
 * Shows question-and-answer items parsed from bundled JSON assets in a RecyclerView, and a popup
 * menu switches between three asset files. onCreate shows a non-cancelable "Loading Ads.." dialog
 * and posts QuestionBankAdTimeoutTask to run 5000 ms later. It also starts loading an interstitial
 * ad and a native banner, wires the back and menu buttons, and loads the rtoexamquestions.json
 * set. The ad listeners and the timeout task receive this activity and use the static get/set
 * helpers to reach the dialog and the ads. onMenuItemClick chooses a loader; each loader refills
 * the static questionList and attaches a new adapter.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.QuestionBankMenuClickListener;
import app.ui.listeners.QuestionBankBackClickListener;
import app.ui.listeners.QuestionBankAdTimeoutTask;
import app.ui.listeners.QuestionBankInterstitialListener;
import app.ui.listeners.QuestionBankNativeAdListener;

import adapters.QuestionBankAdapter;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import models.QuestionItem;

import androidx.appcompat.app.AppCompatActivity;

import app.vehicle2.ActivityHelper;

import app.util.TextHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.PopupMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBankActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    public ImageButton backButton;
    public ImageButton menuButton;
    public RecyclerView questionView;

    public Activity activity;

    /**
     * Shown from onCreate; other classes reach it through getLoadingDialog, since nothing in this
     * class dismisses it.
     */
    public ProgressDialog loadingDialog;
    public com.facebook.ads.InterstitialAd interstitialAd;
    /* FB AD VIEW */
    public com.facebook.ads.NativeAdLayout adContainer;
    public com.facebook.ads.NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    /**
     * Static, so it outlives any one instance and is shared by all of them. onCreate replaces it
     * with a new list, and each loader clears and refills it.
     */
    public static ArrayList<QuestionItem> questionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rennoto.rtovehicalinformation.R.layout.activity_question_bank);


        // Replaces this thread's StrictMode policy with one that permits every operation, so
        // StrictMode reports nothing on this thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        loadingDialog = new ProgressDialog(QuestionBankActivity.this, com.rennoto.rtovehicalinformation.R.style.AppTheme_Pop_Dialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        Handler handler = new Handler();
        // The Handler is bound to the main thread's looper, so the timeout task runs there 5000 ms
        // after onCreate, whether or not the ads have loaded.
        handler.postDelayed(new QuestionBankAdTimeoutTask(this), 5000);
        // Back presses and outside taps cannot close the dialog, so it stays up until another
        // class dismisses it.
        loadingDialog.setCancelable(false);



        /********** Facebook Ad **********/

        //---------InterstitialAd--------
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_unit_id));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new QuestionBankInterstitialListener(this));
        // Loading is asynchronous; QuestionBankInterstitialListener receives the result, and so
        // the ad is not shown here.
        interstitialAd.loadAd();
        /*---------NativeBannerAd--------*/
        adContainer = (NativeAdLayout) findViewById(com.rennoto.rtovehicalinformation.R.id.native_banner_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_ad_unit_id));
        nativeBannerAd.setAdListener(new QuestionBankNativeAdListener(this));
        // load the ad
        nativeBannerAd.loadAd();


        activity = this;

        ActivityHelper.overrideEnterTransition(activity);


        questionList = new ArrayList<>();
        questionView = (RecyclerView) findViewById(R.id.question_view);
        backButton = (ImageButton) findViewById(R.id.back_button);
        menuButton = (ImageButton) findViewById(R.id.menu_button);


        // The popup listener is created around this activity, and this class implements
        // onMenuItemClick to receive the choices.
        menuButton.setOnClickListener(new QuestionBankMenuClickListener(QuestionBankActivity.this));

        /* Click listeners */
        backButton.setOnClickListener(new QuestionBankBackClickListener(QuestionBankActivity.this));

        // The rtoexamquestions.json set is the one shown when the screen opens.
        loadExamQuestions();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityHelper.overrideExitTransition(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both ads are destroyed, so neither keeps its listener and this activity alive.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes getInterstitialAd return null once the ad has been
            // destroyed.
            interstitialAd = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static accessors give the listener and timeout classes access to this activity's dialog and
     * ads.
     */
    public static ProgressDialog getLoadingDialog(QuestionBankActivity activity) {
        return activity.loadingDialog;
    }

    public static com.facebook.ads.InterstitialAd getInterstitialAd(QuestionBankActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Stores the ad and returns the same object, so a caller can assign it and use it in one
     * expression.
     */
    public static com.facebook.ads.InterstitialAd setInterstitialAd(QuestionBankActivity activity, com.facebook.ads.InterstitialAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static NativeBannerAd getNativeBannerAd(QuestionBankActivity activity) {
        return activity.nativeBannerAd;
    }

    public static void showAd(QuestionBankActivity activity, NativeBannerAd nativeBannerAd) {
        activity.populateAdView(nativeBannerAd);
    }

    /**
     * Rebuilds the banner on every call. The old registration is dropped, the container is
     * emptied, and a fresh native_banner_ad_unit is inflated, filled from the ad's metadata and
     * attached. The title and the call-to-action button are registered as clickable; INVISIBLE
     * keeps the button's space when the ad has none.
     */
    public final void populateAdView(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(com.rennoto.rtovehicalinformation.R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adOptionsContainer = adView.findViewById(com.rennoto.rtovehicalinformation.R.id.ad_options_view);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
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
    public boolean onMenuItemClick(MenuItem item) {
        // Echoes the chosen item's title in a short toast before the switch acts on it.
        Toast.makeText(QuestionBankActivity.this, TextHelper.startBuilder("Selected Item: ").append(item.getTitle()).toString(), Toast.LENGTH_SHORT).show();

        // Returns true only for the three question-set ids. Any other id returns false, so the
        // menu event is not consumed here.
        switch (item.getItemId()) {
            case R.id.menu_en_question_bank: {
                loadExamQuestions();
                return true;
            }

            case R.id.menu_gu_question_bank: {
                loadGujaratiQuestions();
                return true;
            }
            case R.id.menu_hi_question_bank: {
                loadHindiQuestions();
                return true;
            }

            default: {
                return false;
            }
        }
    }

    /**
     * Expects the asset to be an object whose "data" array holds entries with "ImageUrl",
     * "Question" and "Answer". getString throws JSONException if any entry lacks one of these
     * keys.
     */
    public void loadExamQuestions() {
        // A new layout manager is set on every call, so switching sets also replaces it.
        questionView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        JSONObject obj = null;
        JSONArray data = null;

        try {
            obj = new JSONObject(readExamJson());
            data = obj.getJSONArray("data");

            // The list is cleared only after the "data" array parses. A malformed file therefore
            // leaves the previous set in place, and a bad entry partway through keeps the entries
            // read before it.
            questionList.clear();

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                String imageUrl = jsonObject.getString("ImageUrl");
                String question = jsonObject.getString("Question");
                String answer = jsonObject.getString("Answer");
                questionList.add(new QuestionItem(imageUrl, question, answer));
            }

            Log.e("objobj", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An adapter is attached only when at least one item was parsed; with none, setAdapter is
        // not called.
        if (questionList.size() > 0) {
            QuestionBankAdapter questionAdapter = new QuestionBankAdapter(QuestionBankActivity.this, questionList);
            questionView.setAdapter(questionAdapter);
        }
    }

    /**
     * Follows the same steps as loadExamQuestions but reads its items through readGujaratiJson.
     */
    public void loadGujaratiQuestions() {
        questionView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        JSONObject obj = null;
        JSONArray data = null;

        try {
            obj = new JSONObject(readGujaratiJson());
            data = obj.getJSONArray("data");

            questionList.clear();

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                String imageUrl = jsonObject.getString("ImageUrl");
                String question = jsonObject.getString("Question");
                String answer = jsonObject.getString("Answer");
                questionList.add(new QuestionItem(imageUrl, question, answer));
            }

            Log.e("objobj", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (questionList.size() > 0) {
            QuestionBankAdapter questionAdapter = new QuestionBankAdapter(QuestionBankActivity.this, questionList);
            questionView.setAdapter(questionAdapter);
        }
    }

    /**
     * Follows the same steps as loadExamQuestions but reads its items through readHindiJson.
     */
    public void loadHindiQuestions() {
        questionView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        JSONObject obj = null;
        JSONArray data = null;

        try {
            obj = new JSONObject(readHindiJson());
            data = obj.getJSONArray("data");

            questionList.clear();

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                String imageUrl = jsonObject.getString("ImageUrl");
                String question = jsonObject.getString("Question");
                String answer = jsonObject.getString("Answer");
                questionList.add(new QuestionItem(imageUrl, question, answer));
            }

            Log.e("objobj", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (questionList.size() > 0) {
            QuestionBankAdapter questionAdapter = new QuestionBankAdapter(QuestionBankActivity.this, questionList);
            questionView.setAdapter(questionAdapter);
        }
    }

    /**
     * Sizes the buffer from available(), fills it with a single read call and decodes it as UTF-8.
     * On IOException it prints the error and returns null.
     */
    public String readExamJson() {
        String json = null;
        try {
            // activity is assigned in onCreate before loadExamQuestions runs, so the asset manager
            // is reachable here.
            InputStream is = activity.getAssets().open("rtoexamquestions.json");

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
     * Reads gujarati.json the same way readExamJson reads its file.
     */
    public String readGujaratiJson() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("gujarati.json");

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
     * Reads hindi.json the same way readExamJson reads its file.
     */
    public String readHindiJson() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("hindi.json");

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


}

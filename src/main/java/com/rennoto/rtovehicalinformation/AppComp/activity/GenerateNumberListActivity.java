package com.rennoto.rtovehicalinformation.AppComp.activity;

import adapters.NumberListAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.rennoto.rtovehicalinformation.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ui.listeners.GenerateNumberBackClickListener;
import app.ui.listeners.GenerateNumberNativeAdListener;

import app.vehicle2.ActivityHelper;
import app.vehicle2.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Screen to show the list of number generated.</h1>
 */
public class GenerateNumberListActivity extends AppCompatActivity {
    /**
     * Define the activity instance to access the Context of this screen.
     * RecylerView to show the number list
     * ImageButton to Navigate back
     * Text View to show the Information
     */
    public Activity activity;
    /**
     * The recycler view shows the generated numbers in a grid, and the adapter is built only when
     * at least one number passes the filter.
     */
    public RecyclerView recyclerView;
    public ImageButton backButton;
    public TextView emptyView;
    public NativeBannerAd nativeBannerAd;
    public NumberListAdapter adapter;
    /**
     * Filtered plate numbers, padded to four characters, that the adapter displays.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    /**
     * OnClick Listener to call on listener
     */
    public View.OnClickListener clickListener = new GenerateNumberBackClickListener(this);
    public NativeAdLayout adLayout;
    public LinearLayout adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityHelper.overrideExitTransition(activity);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set the content view of layout
        setContentView(R.layout.activity_generate_number_list);
        activity = this;
        adLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.Facebook_Native));
        //Define the fb banner_ad with listener function
        nativeBannerAd.setAdListener(new GenerateNumberNativeAdListener(this));
        //Load Fb Banner Ad
        nativeBannerAd.loadAd();
        ActivityHelper.overrideEnterTransition(activity);
        // Cleared first so no earlier entries remain when the screen is created again.
        numbers.clear();
        backButton = (ImageButton) findViewById(R.id.close_add_funds);
        //Define RecycleView
        recyclerView = (RecyclerView) findViewById(R.id.number_list);
        //TextView for showing no information
        emptyView = (TextView) findViewById(R.id.empty);
        //Add onClick Listener to the Button for actions
        backButton.setOnClickListener(clickListener);
        //Add the style to the Recycle View as grid view with 4 span
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        Intent intent = getIntent();
        if (intent != null) {
            //Value of start Series
            int startSeries = intent.getIntExtra("START_SERIES", 1);
            //Value of end Series
            int endSeries = intent.getIntExtra("END_SERIES", 9999);
            //Value of the repeat parameter
            int repeats = intent.getIntExtra("REPEATS", 4);
            //get array int of sentiment number
            int[] numArray = getIntent().getIntArrayExtra("SENTIMENT_NUMBER");
            ArrayList<String> numbersOld = new ArrayList<>();
            // Repeats is stored in a static field of NumberUtils, so it is shared by everything
            // that reads it there.
            NumberUtils.threshold = repeats;
            Integer[] sentimental;
            //Initialize Array
            sentimental = new Integer[numArray.length];
            //Copy the sentiment numbers as boxed values
            for (int k = 0; k < numArray.length; k++) {
                sentimental[k] = numArray[k];
            }
            //Loop for getting the number from the start series to end series
            for (int i = startSeries; i <= endSeries; i++) {
                Integer digitalRoot = NumberUtils.digitalRoot(i);
                // With an empty sentiment selection, every number in the range is kept.
                if (numArray.length == 0) {
                    String mNumber = NumberUtils.digitString(i);
                    if (!TextUtils.isEmpty(mNumber)) {
                        if (mNumber.length() < 4) {
                            // Left-pads short numbers to four characters; for example "7" gets
                            // three padding characters.
                            mNumber = NumberUtils.zeroString(4 - mNumber.length()) + mNumber;
                        }
                        numbersOld.add(mNumber);
                    }
                }
                boolean matchesSentiment = false;
                // A null digital root passes only if a null sentiment entry exists. Since the
                // entries are copied from an int array they are never null, so this branch never
                // adds a number.
                if (digitalRoot == null) {
                    for (Integer digit : sentimental) {
                        if (digit == null) {
                            matchesSentiment = true;
                            break;
                        }
                    }
                } else if (sentimental.length > 0) {
                    Integer sentimentDigit = sentimental[0];
                    // Only a number whose digital root is the first sentiment digit is kept.
                    matchesSentiment = digitalRoot.equals(sentimentDigit);
                }
                if (matchesSentiment) {
                    String mNumber = NumberUtils.digitString(i);
                    if (!TextUtils.isEmpty(mNumber)) {
                        if (mNumber.length() < 4) {
                            mNumber = NumberUtils.zeroString(4 - mNumber.length()) + mNumber;
                        }
                        numbersOld.add(mNumber);
                    }
                }
            }
            String[] candidates;
            candidates = numbersOld.toArray(new String[0]);

            if (candidates.length > 0) {

                for (String number : candidates) {
                    // Repeats selects the filter: 1 means all digits are distinct, 2 means some
                    // digit occurs exactly twice, 3 means exactly three times, and 4 means all
                    // digits are equal. Any other value keeps nothing.
                    if (repeats == 1) {
                        if (!hasRepeatedDigit(number))
                            numbers.add(number);
                    } else if (repeats == 2) {
                        if (hasTwoOfSameDigit(number)) {
                            numbers.add(number);
                        }
                    } else if (repeats == 3) {
                        if (hasThreeOfSameDigit(number))
                            numbers.add(number);
                    } else if (repeats == 4) {
                        if (isAllSameDigit(number)) {
                            numbers.add(number);
                        }
                    }
                }
                // Either the list or the empty-state text is shown, never both.
                if (numbers.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new NumberListAdapter(activity, numbers);
                    recyclerView.setAdapter(adapter);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    // Render a native banner_ad
    public final void renderNativeBannerAd(NativeBannerAd nativeBannerAd) {
        //Unregister the banner_ad view on the banner_ad object.
        nativeBannerAd.unregisterView();
        //Clear the ad layout
        adLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        //Initialize native banner_ad layout and add to the view of activity
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, adLayout, false);
        // The banner layout is inflated with attachToRoot false and then added once here, after
        // the container was cleared, so repeated renders do not stack.
        adLayout.addView(adView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the View
        // Set the Text.
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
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
        // Only the title and the call-to-action button react to clicks; the icon is passed as the
        // ad's icon view.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }

    //Checks whether every digit equals the first one
    public boolean isAllSameDigit(String n) {
        // An empty or one-character string counts as all the same digit. For example "7777" is
        // true and "7776" is false.
        for (int i = 1, len = n.length(); i < len; i++) {
            if (n.charAt(i) != n.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    //Checks whether any digit appears more than once
    public boolean hasRepeatedDigit(String n) {
        for (int i = 0; i < n.length(); i++) {
            int count = 0;
            for (int j = 0; j < n.length(); j++)
                if (n.charAt(i) == n.charAt(j))
                    count++;
            // Any count above one means a repeat. For example "1231" is true and "1234" is false.
            if (count != 1)
                return true;
        }
        return false;
    }

    //Checks whether some digit appears exactly three times
    public boolean hasThreeOfSameDigit(String n) {
        for (int i = 0; i < n.length(); i++) {
            int count = 0;
            for (int j = 0; j < n.length(); j++)
                if (n.charAt(i) == n.charAt(j))
                    count++;
            // Checks for a count of exactly three, so "1111" is false and "1112" is true.
            if (count == 3)
                return true;
        }
        return false;
    }

    //Checks whether some digit appears exactly twice
    public boolean hasTwoOfSameDigit(String n) {

        for (int i = 0; i < n.length(); i++) {
            int count = 0;
            for (int j = 0; j < n.length(); j++)
                if (n.charAt(i) == n.charAt(j))
                    count++;
            // Checks for a count of exactly two, so "1112" is false and "1122" is true.
            if (count == 2)
                return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

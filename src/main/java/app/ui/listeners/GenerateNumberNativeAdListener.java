/*
 * Handles the native banner ad of the generated number list screen. A successful load makes the
 * card visible. If the loaded ad is the same instance held in the activity's nativeBannerAd field,
 * the listener asks the activity to render it. An error logs the message and hides the card, and
 * the other callbacks are empty.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.GenerateNumberListActivity;
import com.rennoto.rtovehicalinformation.R;

import app.util.TextHelper;

public class GenerateNumberNativeAdListener implements NativeAdListener {

    public final GenerateNumberListActivity activity;

    // Constructor to receive the activity reference
    public GenerateNumberNativeAdListener(GenerateNumberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The card becomes visible before the identity check below. If the loaded ad is not the
        // one the activity holds, the card still shows, but nothing new is rendered into it.
        Log.e("divrsity", "onAdLoaded: " + ad);
        ((CardView) activity.findViewById(R.id.card)).setVisibility(View.VISIBLE);

        // Render only if the loaded ad is the activity's native banner ad
        if (activity.nativeBannerAd == null ||
                activity.nativeBannerAd != ad) {
            return;
        }
        activity.renderNativeBannerAd(activity.nativeBannerAd);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("diversity", TextHelper.startBuilder("onError: ").append(error.getErrorMessage()).toString());
        ((CardView) activity.findViewById(R.id.card)).setVisibility(View.GONE);  // Hide the card on error
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}

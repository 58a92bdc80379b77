/*
 * Handles the native banner ad of the traffic sign exam screen. A load makes the card visible. If
 * the loaded ad is the same object returned by the activity's static getNativeBannerAd, it is
 * passed to renderNativeBannerAdFrom. An error logs the message and sets the card to GONE, and the
 * remaining callbacks are empty.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;
import com.rennoto.rtovehicalinformation.R;

import app.util.TextHelper;

public class TraficSignExamNativeAdListener implements NativeAdListener {

    public final TraficSignExamActivity activity;

    // Constructor to receive the activity reference
    public TraficSignExamNativeAdListener(TraficSignExamActivity activity) {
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
        Log.e("divrsity", "onAdLoaded: " + ad);
        ((CardView) activity.findViewById(R.id.card)).setVisibility(View.VISIBLE);
        // The card is already visible when this check runs, so it stays shown even when the check
        // fails. Only the very object returned by getNativeBannerAd, compared by reference, is
        // rendered.
        if (TraficSignExamActivity.getNativeBannerAd(activity) == null ||
                TraficSignExamActivity.getNativeBannerAd(activity) != ad) {
            return;
        }
        TraficSignExamActivity.renderNativeBannerAdFrom(activity, TraficSignExamActivity.getNativeBannerAd(activity));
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

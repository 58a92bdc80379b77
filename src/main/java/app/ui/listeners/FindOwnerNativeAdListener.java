/*
 * Native ad callbacks for the find owner screen. The ad card is hidden on error and shown on load,
 * and the ad is rendered only when the loaded object is the same one the activity holds. Click,
 * impression and media events are ignored.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;
import com.rennoto.rtovehicalinformation.R;

public class FindOwnerNativeAdListener implements NativeAdListener {
    public final FindOwnerNameDisplayActivity activity;

    public FindOwnerNativeAdListener(FindOwnerNameDisplayActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is only logged and the card hidden; the ad is not loaded again.
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.VISIBLE);
        // The comparison is by reference, so a callback from any other ad object leaves the card
        // visible but empty. The null test keeps a missing stored ad from matching.
        if (FindOwnerNameDisplayActivity.getNativeBannerAd(activity) != null && FindOwnerNameDisplayActivity.getNativeBannerAd(activity) == ad) {
            // The ad is read again from the activity here, and it is the same object that just
            // passed the identity check.
            FindOwnerNameDisplayActivity.showNativeBannerAd(activity, FindOwnerNameDisplayActivity.getNativeBannerAd(activity));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}

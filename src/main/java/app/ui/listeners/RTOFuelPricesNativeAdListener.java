/*
 * Shows or hides the native banner slot on the fuel price city list according to the load result,
 * and hands a loaded ad to the activity for rendering. On success the ad_layout card is made
 * visible and the activity inflates the banner. On error the card is hidden and the error message
 * logged.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.util.TextHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;
import com.rennoto.rtovehicalinformation.R;

public class RTOFuelPricesNativeAdListener implements NativeAdListener {
    public final RTOFuelPricesCityListActivity activity;

    public RTOFuelPricesNativeAdListener(RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity) {
        this.activity = rTOFuelPricesCityListActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        ((CardView) this.activity.findViewById(R.id.ad_layout)).setVisibility(View.VISIBLE);
        // The card is shown for any loaded ad, but inflation runs only when the loaded ad is the
        // same instance the activity stores (an identity check with ==). A callback for any other
        // ad leaves the card visible but unfilled.
        if (RTOFuelPricesCityListActivity.getNativeBannerAd(this.activity) != null && RTOFuelPricesCityListActivity.getNativeBannerAd(this.activity) == ad) {
            RTOFuelPricesCityListActivity rTOFuelPricesCityListActivity = this.activity;
            RTOFuelPricesCityListActivity.inflateNativeBannerAd(rTOFuelPricesCityListActivity, RTOFuelPricesCityListActivity.getNativeBannerAd(rTOFuelPricesCityListActivity));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", TextHelper.startBuilder("onError: ").append(adError.getErrorMessage()).toString());
        ((CardView) this.activity.findViewById(R.id.ad_layout)).setVisibility(View.GONE);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}

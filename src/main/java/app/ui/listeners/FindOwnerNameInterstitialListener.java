/*
 * Runs an interstitial ad for the find-owner-name screen through two pieces of the activity's
 * state: its progress dialog and its interstitial field. When a load finishes, it hides the dialog
 * and shows the ad. An error clears the field and hides the dialog, and a dismissal clears the
 * field. FindOwnerNameDismissTask works on the same dialog and field.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;

import app.util.TextHelper;

public class FindOwnerNameInterstitialListener implements InterstitialAdListener {

    public final FindOwnerNameDisplayActivity activity;

    public FindOwnerNameInterstitialListener(FindOwnerNameDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        FindOwnerNameDisplayActivity.setInterstitialAd(activity, null);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", TextHelper.startBuilder("onError:n ").append(adError.getErrorCode()).append(" ").append(adError.getErrorMessage()).toString());
        FindOwnerNameDisplayActivity.setInterstitialAd(activity, null);
        FindOwnerNameDisplayActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // If the field is already null, for example after the dismiss task or onError cleared it,
        // a load that arrives late shows nothing and leaves the dialog alone.
        if (FindOwnerNameDisplayActivity.getInterstitialAd(activity) == null ||
                !FindOwnerNameDisplayActivity.getInterstitialAd(activity).isAdLoaded()) {
            return;
        }
        FindOwnerNameDisplayActivity.getProgressDialog(activity).dismiss();
        FindOwnerNameDisplayActivity.getInterstitialAd(activity).show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}

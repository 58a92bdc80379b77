/*
 * Shows the selection screen's native ad card when the ad loads and hides it when loading fails.
 * The failure code is logged. The two callbacks are the only visibility switches in this file.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.R;

import app.ads.AdListener;

public class SelectionAdMobListener extends AdListener {
    public final SelectionActivity activity;

    public SelectionAdMobListener(SelectionActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onAdFailedToLoad(int loadAdError) {
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.GONE);
        // Only the numeric error code is logged; no new load is requested.
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + loadAdError);
    }

    @Override
    public void onAdLoaded() {
        ((CardView) activity.findViewById(R.id.nativeAdContainer)).setVisibility(View.VISIBLE);
    }
}

/*
 * Makes the fuel details screen's card follow the ad load result. The card becomes visible on
 * success and is set to GONE on failure, so no empty space is left in the layout when no ad
 * arrives.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ads.AdListener;

import com.rennoto.rtovehicalinformation.AppComp.activity.FuelDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.R;

public class FuelDetailsAdMobNativeListener extends AdListener {
    public final FuelDetailsRtoActivity activity;

    public FuelDetailsAdMobNativeListener(FuelDetailsRtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        ((CardView) activity.findViewById(R.id.card)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ((CardView) activity.findViewById(R.id.card)).setVisibility(View.GONE);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}

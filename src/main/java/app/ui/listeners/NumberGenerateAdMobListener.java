/*
 * Watches an ad for the number generate screen and sets the activity's loadController to null when
 * that ad is closed or fails to load. That way the screen no longer holds a used or failed ad. The
 * remaining callbacks are empty or only log.
 */
package app.ui.listeners;

import android.util.Log;

import app.ads.AdListener;

import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;

public class NumberGenerateAdMobListener extends AdListener {
    public final NumberGenerateActivity activity;

    public NumberGenerateAdMobListener(NumberGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadController = null;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.loadController = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}

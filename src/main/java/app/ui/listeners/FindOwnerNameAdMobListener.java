/*
 * Listens to one ad's lifecycle for the find-owner-name screen. When that ad is closed or fails to
 * load, it sets the activity's ad session to null, so the screen never keeps a spent or failed ad.
 * The other callbacks do nothing or only log.
 */
package app.ui.listeners;

import android.util.Log;

import app.ads.AdListener;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;

public class FindOwnerNameAdMobListener extends AdListener {
    public final FindOwnerNameDisplayActivity activity;

    public FindOwnerNameAdMobListener(FindOwnerNameDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        FindOwnerNameDisplayActivity.setAdSession(activity, null);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        FindOwnerNameDisplayActivity.setAdSession(activity, null);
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

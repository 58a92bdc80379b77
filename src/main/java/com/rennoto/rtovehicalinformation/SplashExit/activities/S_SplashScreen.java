/*
 * Shows the launch screen for four seconds while an interstitial loads, then moves on to
 * S_SplashActivity. openNextScreen starts that activity, shows the interstitial over it only if
 * the ad has finished loading, and finishes this screen so back cannot return to it.
 */
package com.rennoto.rtovehicalinformation.SplashExit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.rennoto.rtovehicalinformation.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.SplashInterstitialListener;
import app.listeners.SplashScreenRunnable;

import ads.AdHelper;
import ads.AdRequest;

public class S_SplashScreen extends AppCompatActivity {

    public AdHelper interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        interstitialAd = new AdHelper(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new SplashInterstitialListener(this));
                if (interstitialAd != null) {
                    AdRequest adRequest=new AdRequest.AdRequestBuilder().build();
                    interstitialAd.interstitial.loadAd(adRequest);
                }

        // 4000 ms is the splash duration; the Handler built here uses the main thread's looper,
        // since onCreate runs on it.
        new Handler().postDelayed(new SplashScreenRunnable(this), 4000L);
    }

    /**
     * Back does nothing, so the splash cannot be dismissed before the delay runs out.
     */
    @Override
    public void onBackPressed() {

    }

    public static void openNextScreen(S_SplashScreen screen) {
        AdHelper interstitialAd = screen.interstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            screen.startActivity(new Intent(screen, S_SplashActivity.class));
            screen.interstitialAd.interstitial.show();
        } else {
            screen.startActivity(new Intent(screen, S_SplashActivity.class));
                // Clearing the field drops this screen's reference to the ad that was not ready.
                screen.interstitialAd = null;
        }
        screen.finish();
    }
}

package app.listeners;

import android.util.Log;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;

public class InterstitialAdListener2 extends sb.b_2 {

    public final S_SplashActivity activity;

    public InterstitialAdListener2(S_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int error) {
        // The stored ad is cleared both on failure and when closed, so a fresh one must be loaded
        // before showing again.
        S_SplashActivity.setInterstitialAd(activity, null);
        Log.i("tavroadmobintr", "onAdFailedToLoad: " + error);
    }

    @Override
    public void a() {
        S_SplashActivity.setInterstitialAd(activity, null);
    }

    @Override
    public void c() {
        Log.i("tavroadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void e() {

    }

    @Override
    public void d() {

    }

}

// Stand-in for Google Mobile Ads (not the real SDK): the ad listener (AdMob's AdListener).
package app.ads;

/** Ad event callbacks; every one is empty unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

// Stand-in for Google Mobile Ads (not the real SDK): holds the video controller's callbacks
// (AdMob's VideoController.VideoLifecycleCallbacks), the only part of it that callers name.
package app.ads;

public final class AdLoader {

    private AdLoader() {
    }

    /** Video lifecycle callbacks of a native ad's video controller. */
    public abstract static class AdLoaderCallback {

        public void onVideoEnd() {
        }
    }
}

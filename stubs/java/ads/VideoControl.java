// Stand-in for Google Mobile Ads (not the real SDK): a native ad's video controller
// (AdMob's VideoController).
package ads;

import app.ads.AdLoader;

public class VideoControl {

    private AdLoader.AdLoaderCallback callback;

    public void setCallback(AdLoader.AdLoaderCallback callback) {
        this.callback = callback;
    }

    public boolean hasVideoContent() {
        return false;
    }
}

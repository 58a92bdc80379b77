/*
 * Ad loader callback that ignores the end-of-video event; the activity argument is not kept.
 */
package app.listeners;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

public class EmptyAdListener extends app.ads.AdLoader.AdLoaderCallback {

    public EmptyAdListener(S_ExitActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}

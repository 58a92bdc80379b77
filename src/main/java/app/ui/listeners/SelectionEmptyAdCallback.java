/*
 * Ad loader callback for the selection screen that keeps no state and ignores video end.
 */
package app.ui.listeners;

import app.ads.AdLoader;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;

public class SelectionEmptyAdCallback extends AdLoader.AdLoaderCallback {
    public SelectionEmptyAdCallback(SelectionActivity aThis) {
    }

    @Override
    public void onVideoEnd() {
    }
}

/*
 * Ad loader callback for the fuel details screen that keeps no state and ignores video end.
 */
package app.ui.listeners;

import app.ads.AdLoader;

import com.rennoto.rtovehicalinformation.AppComp.activity.FuelDetailsRtoActivity;

public class FuelDetailsEmptyAdCallback extends AdLoader.AdLoaderCallback {
    public FuelDetailsEmptyAdCallback(FuelDetailsRtoActivity aThis) {
    }

    @Override
    public void onVideoEnd() {
    }
}

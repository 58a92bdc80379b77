package app.ui.listeners;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;

/**
 * Runnable that defers the activity's filterInstalledApps work to whenever it is posted.
 */
public class SelectionDelayedTask implements Runnable {
    public final SelectionActivity activity;

    public SelectionDelayedTask(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.filterInstalledApps();
    }
}

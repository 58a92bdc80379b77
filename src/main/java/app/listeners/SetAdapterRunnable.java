/*
 * Runnable that sets the given adapter on the exit activity's grid view when it runs, so the
 * assignment can be posted and done later.
 */
package app.listeners;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

import adapters.ListAdapter;

public class SetAdapterRunnable implements Runnable {

    public final S_ExitActivity activity;
    public final ListAdapter adapter;

    public SetAdapterRunnable(S_ExitActivity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.gridView.setAdapter(adapter);
    }
}

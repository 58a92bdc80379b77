/*
 * Click listener for the selection screen that calls the activity's static shareImage on every
 * click.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;

/**
 * Share button handler that delegates entirely to the activity's shareImage.
 */
public class SelectionRefreshClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionRefreshClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No view id is checked, so every view this listener is attached to triggers a share.
        SelectionActivity.shareImage(activity);
    }
}

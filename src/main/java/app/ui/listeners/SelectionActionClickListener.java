package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;

/**
 * Click handler that forwards to SelectionActivity.openPlayStore for the action button.
 */
public class SelectionActionClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionActionClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPlayStore();
    }
}

/*
 * Click listener that hands a close-button tap on the generated number list to the activity's back
 * handling.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.GenerateNumberListActivity;
import com.rennoto.rtovehicalinformation.R;

/**
 * Back handler; only the close_add_funds view triggers onBackPressed.
 */
public class GenerateNumberBackClickListener implements View.OnClickListener {
    public final GenerateNumberListActivity activity;

    public GenerateNumberBackClickListener(GenerateNumberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_add_funds) {
            // onBackPressed runs any override the activity has, so this tap behaves the same as
            // the system back key.
            activity.onBackPressed();
        }
    }
}

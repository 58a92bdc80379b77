/*
 * Click handler for the search history details screen that calls the activity's back action only
 * for the view with id back. Taps from any other view do nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.R;

public class SearchHistoryDetailsBackListener implements View.OnClickListener {
    public final SearchHistoryDetailsRtoActivity activity;

    public SearchHistoryDetailsBackListener(SearchHistoryDetailsRtoActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            activity.onBackPressed();
        }
    }
}

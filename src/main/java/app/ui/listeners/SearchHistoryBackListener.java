/*
 * Click handler for the search history screen that triggers the activity's back action only when
 * the tapped view has id back. Other views are ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;
import com.rennoto.rtovehicalinformation.R;

public class SearchHistoryBackListener implements View.OnClickListener {
    public final SearchHistoryRtoActivity activity;

    public SearchHistoryBackListener(SearchHistoryRtoActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            activity.onBackPressed();
        }
    }
}

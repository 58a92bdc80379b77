/*
 * Sends every click, from whichever view it is set on, to TraficSignExamActivity's back handling,
 * since no view id is checked.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;

public class TraficSignBackClickListener implements View.OnClickListener {
    public final TraficSignExamActivity activity;

    public TraficSignBackClickListener(TraficSignExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

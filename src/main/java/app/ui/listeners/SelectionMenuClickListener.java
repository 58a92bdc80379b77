/*
 * Maps each selection-menu view id to a target screen and starts it through one shared call after
 * the switch. The back button and unknown ids return early without starting anything. The find
 * owner button also advances the shared AppConfig.findOwnerClickCount.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;
import com.rennoto.rtovehicalinformation.R;

import app.vehicle2.AppConfig;

/**
 * Routes main selection menu button taps to target sections/activities.
 */
public class SelectionMenuClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionMenuClickListener(SelectionActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // A switch on R.id values compiles only while those ids are compile-time constants.
        switch (v.getId()) {
            case R.id.image_top_backbutton:
                activity.onBackPressed();
                // Back returns at once, so no intent is built or started.
                return;
            case R.id.btnimage_five:
                intent = new Intent(activity.activity, RtoVehiclesOfficeActivity.class);
                break;
            case R.id.btnimage_six:
                // The visit counter cycles between 1 and 2.
                if (AppConfig.findOwnerClickCount == 2) {
                    // Worked cycle: a count of 2 becomes 1, and a count of 1 becomes 2. A count of
                    // 0 goes to 1, then 2, then back to 1. A count above 2 keeps growing, because
                    // only exactly 2 resets.
                    AppConfig.findOwnerClickCount = 1;
                    intent = new Intent(activity.activity, FindOwnerNameDisplayActivity.class);
                    break;
                } else {
                    AppConfig.findOwnerClickCount += 1;
                    intent = new Intent(activity.activity, FindOwnerNameDisplayActivity.class);
                    // Both branches open the same screen; they differ only in the counter update.
                    break;
                }
            case R.id.btnimage_seven:
                intent = new Intent(activity.activity, NumberGenerateActivity.class);
                break;
            case R.id.btnimage_eight:
                intent = new Intent(activity.activity, QuestionBankActivity.class);
                break;
            case R.id.btnimage_nine:
                intent = new Intent(activity.activity, SearchHistoryRtoActivity.class);
                break;
            case R.id.btnimage_ten:
                intent = new Intent(activity.activity, TraficSignExamActivity.class);
                break;
            case R.id.btnimage_eleven:
                intent = new Intent(activity.activity, RTOFuelPricesCityListActivity.class);
                break;
            default:
                // An unmatched id returns here, so intent is never used unset.
                return;
        }

        // Every case that breaks reaches this single start call.
        activity.startActivity(intent);
    }
}

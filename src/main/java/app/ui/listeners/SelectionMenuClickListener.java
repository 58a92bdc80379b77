package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryRtoActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.SelectionActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;
import com.rennoto.rtovehicalinformation.R;

import common.AppConfig;

/**
 * Routes main selection menu button taps to target sections/activities.
 */
public class SelectionMenuClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionMenuClickListener(SelectionActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    /**
     * Picks the target screen per button; back and unknown ids return without starting anything.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                activity.onBackPressed();
                return;
            case R.id.rto:
                intent = new Intent(activity.context, RtoVehiclesOfficeActivity.class);
                break;
            case R.id.findowner:
                // The visit counter cycles between 1 and 2.
                if (AppConfig.findOwnerClickCount == 2) {
                    AppConfig.findOwnerClickCount = 1;
                    intent = new Intent(activity.context, FindOwnerNameDisplayActivity.class);
                    break;
                } else {
                    AppConfig.findOwnerClickCount += 1;
                    intent = new Intent(activity.context, FindOwnerNameDisplayActivity.class);
                    break;
                }
            case R.id.numberspln:
                intent = new Intent(activity.context, NumberGenerateActivity.class);
                break;
            case R.id.questionbnk:
                intent = new Intent(activity.context, QuestionBankActivity.class);
                break;
            case R.id.search_history:
                intent = new Intent(activity.context, SearchHistoryRtoActivity.class);
                break;
            case R.id.traffic_Sign_Exam:
                intent = new Intent(activity.context, TraficSignExamActivity.class);
                break;
            default:
                return;
        }

        // Reached only by the cases that break, each having set intent.
        activity.startActivity(intent);
    }
}

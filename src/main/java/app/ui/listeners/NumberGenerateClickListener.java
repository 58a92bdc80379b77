/*
 * Handles clicks on the number generate form, telling them apart by view id. The generate button
 * checks the inputs in a fixed order and shows a toast for the first rule broken. If all pass, it
 * opens GenerateNumberListActivity with the parsed range and repeat count, shows an interstitial
 * and resets the form. The close button goes back, and the repeat row opens a picker whose choice
 * NumberGenerateSeriesDialogListener writes back.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.rennoto.rtovehicalinformation.AppComp.activity.GenerateNumberListActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;
import com.rennoto.rtovehicalinformation.R;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

public class NumberGenerateClickListener implements View.OnClickListener {
    public final NumberGenerateActivity activity;

    public NumberGenerateClickListener(NumberGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String startSeries, endSeries, repeats;
        int id = view.getId();
        if (id == R.id.generate) {
            // startSeries is read from endInput and endSeries from startInput. The checks and
            // messages below follow these variables, not the view names.
            startSeries = activity.endInput.getText().toString().trim();
            endSeries = activity.startInput.getText().toString().trim();
            repeats = activity.repeatView.getText().toString().trim();
            if (ActivityHelper.isBlankText(startSeries)) {
                AppConfig.showToast(activity.activity, activity.getString(R.string.ten_digit_series_mandatory));
            } else if (ActivityHelper.isBlankText(endSeries)) {
                AppConfig.showToast(activity.activity, activity.getString(R.string.alphabet_mandatory));
            } else if (startSeries.length() < 4) {
                AppConfig.showToast(activity.activity, activity.getString(R.string.ten_digit_series_length));
            } else if (endSeries.length() < 4) {
                AppConfig.showToast(activity.activity, activity.getString(R.string.alphabet_length));
            } else if (repeats.equalsIgnoreCase(activity.getString(R.string.select_repeat))) {
                AppConfig.showToast(activity.activity, activity.getString(R.string.number_of_repeat_mandatory));
            } else if (Integer.parseInt(startSeries) > Integer.parseInt(endSeries)) {
                AppConfig.showToast(activity.activity, activity.getString(R.string.ten_digit_series_compare));
            } else {
                ActivityHelper.hideKeyboard(activity.generateButton, activity.activity);
                // No sentiment digit is picked on this form, so an empty int array is passed as
                // SENTIMENT_NUMBER and the target activity keeps every number of the range.
                int[] sentimentNumbers = new int[0];
                Intent intent = new Intent(activity.activity, GenerateNumberListActivity.class);
                // The values are parsed again for the extras. For inputs 2000 and 5000 and a
                // repeat of "3", the intent carries 2000, 5000 and 3.
                intent.putExtra("START_SERIES", Integer.parseInt(startSeries));
                intent.putExtra("END_SERIES", Integer.parseInt(endSeries));
                intent.putExtra("REPEATS", Integer.parseInt(repeats));
                intent.putExtra("SENTIMENT_NUMBER", sentimentNumbers);
                activity.startActivity(intent);
                NumberGenerateActivity.showAdMobInterstitial(activity);
                // The fields are reset only after the intent already holds parsed copies, so
                // clearing them cannot change what the launched screen receives.
                activity.endInput.setText("");
                activity.startInput.setText("");
                activity.repeatView.setText(activity.getString(R.string.select_repeat));
                activity.endInput.requestFocus();
            }
        } else if (id == R.id.close_add_funds) {
            activity.onBackPressed();
        } else if (id == R.id.submit_relative_Layout) {
            CharSequence[] options = new CharSequence[]{"1", "2", "3", "4"};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
            builder.setTitle(activity.getString(R.string.select_repeat));
            builder.setItems(options, new NumberGenerateSeriesDialogListener(this, options));
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            // The animation is set on the window before show() so that it applies when the dialog
            // first appears.
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
        }
    }
}

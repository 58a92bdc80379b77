/*
 * Dispatches taps by view id. The search path reads the three activity fields, rejects empty
 * input, joins them into a plate and matches it against the activity's vehicleNumberRegex. If the
 * plate passes and the network check succeeds, it calls fetchOwnerDetails with the first two parts
 * joined and the number kept apart. Clear and reset empty the form, back defers to the activity,
 * and echallan opens its own screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.EchallanFindActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;
import com.rennoto.rtovehicalinformation.R;

import app.vehicle2.ActivityHelper;
import app.util.TextHelper;

/**
 * Handles the echallan, search, clear, reset and back buttons on the find owner screen.
 */
public class FindOwnerClickListener implements View.OnClickListener {
    public final FindOwnerNameDisplayActivity activity;

    public FindOwnerClickListener(FindOwnerNameDisplayActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.echallan_btn) {
            activity.startActivity(new Intent(activity.activity, EchallanFindActivity.class));
        } else if (id == R.id.searchButton) {
            // All three inputs are trimmed, so leading or trailing spaces never reach the joined
            // plate or the request.
            String stateDistrictInput = activity.registrationEdit.getText().toString().trim();
            String seriesLettersInput = activity.ownerNameEdit.getText().toString().trim();
            String numberInput = activity.engineNumberEdit.getText().toString().trim();
            // The isBlankText checks guard the length tests; trimmed whitespace-only input counts as
            // empty, so "  " is rejected.
            boolean hasEmptyInput = (ActivityHelper.isBlankText(stateDistrictInput) && stateDistrictInput.length() <= 0) || (ActivityHelper.isBlankText(seriesLettersInput) && seriesLettersInput.length() <= 0) || (ActivityHelper.isBlankText(numberInput) && numberInput.length() <= 0);
            // One empty field is enough to show the alert, and the early return means no regex
            // check or request runs.
            if (hasEmptyInput) {
                ActivityHelper.showAlert(
                        activity.activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.error_owner_number)
                );
                return;
            }

            String plate = TextHelper.concatTriple(stateDistrictInput, seriesLettersInput, numberInput);
            // The length test only matters if vehicleNumberRegex can match an empty string; any
            // other mismatch shows the mandatory-registration alert.
            if (plate.matches(activity.vehicleNumberRegex) && plate.length() > 0) {
                // Only the first two inputs are sent as one joined value; the number goes
                // separately.
                String plateSeries = TextHelper.concatPair(stateDistrictInput, seriesLettersInput);
                // If the network check fails, fetchOwnerDetails is not called and the fields keep
                // their text.
                if (ActivityHelper.isNetworkAvailable(activity.activity, true, true)) {
                    activity.fetchOwnerDetails(plateSeries, numberInput);
                }
            } else {
                ActivityHelper.showAlert(activity.activity, activity.getString(R.string.error), activity.getString(R.string.error_fill_registration_mandatory));
            }
        } else if (id == R.id.backbtmid) {
            activity.onBackPressed();
        } else if (id == R.id.clearEdittext || id == R.id.resetButton) {
            // Clear and reset run the same steps: all three fields are emptied, and focus returns
            // to the first one for a new entry.
            activity.registrationEdit.setText("");
            activity.ownerNameEdit.setText("");
            activity.engineNumberEdit.setText("");
            activity.registrationEdit.requestFocus();
        }
    }
}

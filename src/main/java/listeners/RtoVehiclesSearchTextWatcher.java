/*
 * Sends the whole search text to RtoVehiclesOfficeActivity.filterOffices after every edit.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

/**
 * Filters the RTO office list as the search text changes.
 */
public class RtoVehiclesSearchTextWatcher implements TextWatcher {
    public final RtoVehiclesOfficeActivity activity;

    public RtoVehiclesSearchTextWatcher(RtoVehiclesOfficeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, deletions included, so emptying the box calls filterOffices with
        // an empty string.
        activity.filterOffices(s.toString());
    }
}

/*
 * Sends the whole current text of the search box to the fuel price screen's filter after every
 * edit.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

/**
 * Filters the fuel price city list as the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {
    public final RTOFuelPricesCityListActivity activity;

    public SearchTextWatcher(RTOFuelPricesCityListActivity activity) {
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
        // Runs after every change, deletions included, so clearing the box calls filter with an
        // empty string.
        activity.filter(s.toString());
    }
}

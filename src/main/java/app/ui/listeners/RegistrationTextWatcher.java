package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;

/**
 * Moves on to the series field once the state and district part of the plate (e.g. "MH12") is
 * typed.
 */
public class RegistrationTextWatcher implements TextWatcher {
    public final FindOwnerNameDisplayActivity activity;

    public RegistrationTextWatcher(FindOwnerNameDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Jumps only at exactly 4 characters (e.g. "MH12") while registrationEdit has focus.
        // Deleting from 5 back down to 4 jumps as well.
        if (s.length() == 4 && activity.registrationEdit.hasFocus()) {
            activity.ownerNameEdit.requestFocus();
        }
    }
}

package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;

/**
 * Moves on to the number field once the two series letters of the plate (e.g. "AB") are typed.
 */
public class OwnerNameTextWatcher implements TextWatcher {
    public final FindOwnerNameDisplayActivity activity;

    public OwnerNameTextWatcher(FindOwnerNameDisplayActivity activity) {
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
        // Jumps only at exactly 2 characters and only while ownerNameEdit has focus. A 3-character
        // paste, or a change made elsewhere, leaves focus where it is.
        if (s.length() == 2 && activity.ownerNameEdit.hasFocus()) {
            activity.engineNumberEdit.requestFocus();
        }
    }
}

/*
 * Shows the soft keyboard for the vehicle office search box after the slide-up animation started
 * by RtoVehiclesClickListener finishes, and reaches the activity through that click listener.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rennoto.rtovehicalinformation.AppComp.activity.RtoVehiclesOfficeActivity;

public class RtoVehiclesSearchShowListener implements Animation.AnimationListener {
    public final RtoVehiclesClickListener parent;

    public RtoVehiclesSearchShowListener(final RtoVehiclesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Waiting for the animation end means the keyboard is requested only after searchBox has
        // been cleared and focused and the search panel has finished sliding.
        final RtoVehiclesOfficeActivity activity = this.parent.activity;
        final EditText searchBox = activity.searchBox;
        ((InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchBox, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

/*
 * Opens the soft keyboard for the fuel price search field once the slide-in animation started by
 * RTOFuelPricesClickListener has ended.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rennoto.rtovehicalinformation.AppComp.activity.RTOFuelPricesCityListActivity;

public class RtoFuelSearchShowListener implements Animation.AnimationListener {
    public final RTOFuelPricesClickListener parent;

    public RtoFuelSearchShowListener(final RTOFuelPricesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The activity is reached through the parent click listener, whose search branch has
        // already cleared and focused searchEditText before the animation began, so the keyboard
        // opens on an empty, focused field.
        final RTOFuelPricesCityListActivity activity = this.parent.activity;
        final EditText searchEdit = activity.searchEditText;
        ((InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEdit, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

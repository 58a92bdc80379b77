package d;

import R.h_2;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Types implementing this expose an OnBackPressedDispatcher through j().
 */
public interface e_2 extends h_2 {
    OnBackPressedDispatcher j();
}

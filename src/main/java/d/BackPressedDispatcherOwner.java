/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher.
 */
package d;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedDispatcherOwner extends LifecycleOwner {
    OnBackPressedDispatcher j();
}

/*
 * Wraps a floating action button so the show and hide listeners can pass it to onShown and
 * onHidden.
 */
package ui.fab;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabButtonHolder implements FabController.OnVisibilityChangedListener
{
    public final FloatingActionButton button;

    public FabButtonHolder(FloatingActionButton view)
    {
        this.button = view;
    }
}

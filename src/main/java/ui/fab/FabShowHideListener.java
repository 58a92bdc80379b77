/*
 * Animator listener for the hide animation of the controller's button. Start makes the view
 * visible, sets animState to 1 and stores the running animator. End resets both and, unless the
 * run was cancelled, applies the final visibility and calls onHidden. It shares animState and
 * currentAnimator with FabController and FabStateListener, which uses 2 while showing.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabShowHideListener extends AnimatorListenerAdapter
{
    public boolean cancelled;
    public final FabController controller;
    public final FabController.OnVisibilityChangedListener listener;
    public final boolean visible;

    public FabShowHideListener(FabController fabController, boolean visible, FabController.OnVisibilityChangedListener onVisibilityChangedListener)
    {
        this.controller = fabController;
        this.visible = visible;
        this.listener = onVisibilityChangedListener;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        // A cancelled run skips the final view.internalSetVisibility call and the listener step in
        // onAnimationEnd.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        this.controller.animState = 0;
        this.controller.currentAnimator = null;
        if (!this.cancelled)
        {
            // A visible flag of true gives GONE, and false gives INVISIBLE.
            this.controller.view.internalSetVisibility(this.visible ? View.GONE : View.INVISIBLE, this.visible);
            FabController.OnVisibilityChangedListener onVisibilityChangedListener = this.listener;
            if (onVisibilityChangedListener != null)
            {
                // The listener must be a FabButtonHolder; any other implementation throws
                // ClassCastException here.
                FloatingActionButton button = ((FabButtonHolder) onVisibilityChangedListener).button;
                onVisibilityChangedListener.onHidden(button);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        // The view is made visible first so the animation can be seen even if it was hidden.
        this.controller.view.internalSetVisibility(View.VISIBLE, this.visible);
        this.controller.animState = 1;
        this.controller.currentAnimator = animator;
        this.cancelled = false;
    }
}

/*
 * Animator listener for the show animation of the controller's button. Start makes the view
 * visible, sets animState to 2 and stores the running animator. End clears both and calls onShown
 * with the held button.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Unlike FabShowHideListener, it tracks no cancel: end handling runs even for a cancelled
 * animation and makes no final view.internalSetVisibility call.
 */
public class FabStateListener extends AnimatorListenerAdapter
{
    public final FabController controller;
    public final FabController.OnVisibilityChangedListener listener;
    public final boolean visible;

    public FabStateListener(FabController fabController, boolean visible, FabController.OnVisibilityChangedListener onVisibilityChangedListener)
    {
        this.controller = fabController;
        this.visible = visible;
        this.listener = onVisibilityChangedListener;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // 0 marks that no animation is running, the same value FabShowHideListener sets at its
        // end.
        this.controller.animState = 0;
        this.controller.currentAnimator = null;
        FabController.OnVisibilityChangedListener onVisibilityChangedListener = this.listener;
        if (onVisibilityChangedListener != null)
        {
            // Throws ClassCastException if the listener is not a FabButtonHolder.
            FloatingActionButton button = ((FabButtonHolder) onVisibilityChangedListener).button;
            onVisibilityChangedListener.onShown(button);
        }
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        // Visibility is set at start, so the button is on screen for the whole show animation.
        this.controller.view.internalSetVisibility(View.VISIBLE, this.visible);
        this.controller.animState = 2;
        this.controller.currentAnimator = animator;
    }
}

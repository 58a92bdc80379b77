package ui.fab;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * State of a floating action button's show and hide animations, as its listeners read and reset it.
 */
public class FabController {
    /**
     * Both callbacks default to no-ops, so an implementation overrides only the one it needs.
     */
    public interface OnVisibilityChangedListener {
        /** Told once a show animation has ended. */
        default void onShown(FloatingActionButton button) {
        }

        /** Told once a hide animation has ended, the button then being hidden. */
        default void onHidden(FloatingActionButton button) {
        }
    }

    public FloatingActionButton view;
    public float rotation;
    /** 0 idle, 1 a show-hide run, 2 a state run. */
    public int animState;
    public Animator currentAnimator;
}

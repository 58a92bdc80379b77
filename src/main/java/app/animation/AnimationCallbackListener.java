/*
 * Bridges Animator lifecycle events to an AnimationListener, forwarding only start and end without
 * the Animator argument; cancel and repeat keep the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {


    public final AnimationListener callback;


    public AnimationCallbackListener(AnimationListener callback) {
        this.callback = callback;
    }


    @Override
    public void onAnimationEnd(Animator anim) {
        this.callback.onAnimationEnd();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.callback.onAnimationStart();
    }

}

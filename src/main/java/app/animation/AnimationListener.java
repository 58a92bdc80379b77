package app.animation;

/**
 * Start and end of an animation, as AnimationCallbackListener reports them.
 */
public interface AnimationListener {
    /**
     * Called as the animation starts, before onAnimationEnd.
     */
    void onAnimationStart();

    void onAnimationEnd();
}

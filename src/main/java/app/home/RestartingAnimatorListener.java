/*
 * Animator listener that starts the stored ValueAnimator whenever an animation it listens to ends;
 * attached to that same animator, this makes the animator loop.
 */
package app.home;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class RestartingAnimatorListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;

    public RestartingAnimatorListener(ValueAnimator valueAnimator) {
        this.animator = valueAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after cancel(), so cancelling restarts the loop as
        // well.
        this.animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

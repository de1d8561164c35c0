package app.artifact;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs onEnd when the animator ends. An Animator also reports end after a cancel, so onEnd runs
 * then too.
 */
public final class AnimationEndCallbackListener extends AnimatorListenerAdapter {
    public AnimationEndCallbackListener(ga.a_2<w9.k_2> onEnd) {
        this.onEnd = onEnd;
    }

    public final ga.a_2<w9.k_2> onEnd;

    @Override
    public void onAnimationEnd(Animator animation) {
        y1.c_2.k(animation, "animation");
        
        super.onAnimationEnd(animation);
        onEnd.invoke();
    }
}

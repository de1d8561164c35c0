/*
 * Animator listener that hides a Lottie view when the animation ends.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final LottieAnimationView view;

    public HideOnEndListener(LottieAnimationView lottieAnimationView) {
        this.view = lottieAnimationView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 8 is View.GONE, so the view also stops taking layout space.
        this.view.setVisibility(8);
    }
}

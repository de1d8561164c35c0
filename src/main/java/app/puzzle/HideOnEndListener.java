/*
 * Animator listener that hides a Lottie view when its animation ends. It sets visibility 8
 * (View.GONE), so the view also gives up its layout space.
 */
package app.puzzle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.airbnb.lottie.LottieAnimationView;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final /* synthetic */ LottieAnimationView $view;

    public HideOnEndListener(LottieAnimationView lottieAnimationView) {
        this.$view = lottieAnimationView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.$view.setVisibility(8);
    }
}

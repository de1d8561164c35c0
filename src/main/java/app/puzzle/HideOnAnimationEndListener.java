/*
 * Hides a Lottie view once the animation it listens to ends.
 */
package app.puzzle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final LottieAnimationView view;

    public HideOnAnimationEndListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // 8 is View.GONE, so the view also leaves the layout instead of only turning invisible;
        // nothing here makes it visible again.
        this.view.setVisibility(8);
    }
}

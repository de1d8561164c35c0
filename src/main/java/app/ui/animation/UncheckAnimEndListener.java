/*
 * At the end of the uncheck animation, calls resetAnimationState on the toggle. This settles the
 * radii and path at the rest values for the toggle's current checked flag, whatever frame the
 * animators set last.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class UncheckAnimEndListener extends AnimatorListenerAdapter {
    public final CheckToggleView toggleView;

    public UncheckAnimEndListener(CheckToggleView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        this.toggleView.resetAnimationState();
    }
}

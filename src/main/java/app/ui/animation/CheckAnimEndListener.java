/*
 * At the end of the check animation, calls resetAnimationState so the radii and path snap to the
 * rest values. These are the checked values unless setChecked flipped the flag during the
 * animation.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CheckAnimEndListener extends AnimatorListenerAdapter {
    public final CheckToggleView toggleView;

    public CheckAnimEndListener(CheckToggleView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        this.toggleView.resetAnimationState();
    }
}

/*
 * Animator listener that plays the fly-away success sound when an animation starts. The end,
 * cancel and repeat callbacks only check their argument for null, and the class holds no state.
 */
package app.puzzle;

import android.animation.Animator;

import com.melvanex.sudoku.kingdom.R;

import app.settings.SoundViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SoundOnAnimationStartListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
        // With no sound player, onAnimationStart throws UninitializedPropertyAccessException from
        // inside the animator's start.
        if (soundViewModel != null) {
            SoundViewModel.playSound(soundViewModel, R.raw.puzzle_flyaway_success);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
    }
}

/*
 * Animator listener that acts only when an animation ends. It makes the manager's loading
 * animation fully visible, replaces that view's listeners with a FadeOutEndListener, replays it
 * and plays the popup-open sound. The cancel, repeat and start callbacks only check their
 * argument. The completion callback is not run here; it is handed on to FadeOutEndListener, which
 * runs it after the replay ends.
 */
package app.puzzle;

import android.animation.Animator;

import app.settings.SoundViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LottieEndListener implements Animator.AnimatorListener {
    public final PuzzleAnimationManager holder;
    public final Function0 onFinished;

    public LottieEndListener(PuzzleAnimationManager puzzleAnimationManager, Function0 function0) {
        this.holder = puzzleAnimationManager;
        this.onFinished = function0;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        PuzzleAnimationManager puzzleAnimationManager = this.holder;
        Function0 function0 = this.onFinished;
        final LottieAnimationView lottieAnimationView = puzzleAnimationManager.binding.loadingAnimation;
        // 0 is View.VISIBLE. Alpha is reset to 1 because an earlier FadeOutEndListener fade leaves
        // the view at alpha 0 and GONE.
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.setAlpha(1.0f);
        // Reset the drawable's listeners, keeping only its own progress update listener
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.removeAllUpdateListeners();
        // Added after the clear, so only this fade listener, and no earlier one, reacts when the
        // replay ends.
        lottieAnimationView.addAnimatorListener(new FadeOutEndListener(puzzleAnimationManager, function0, lottieAnimationView));
        lottieAnimationView.playAnimation();
        SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
        // SoundViewModel.INSTANCE must be set by the time this runs. If it is null, the call
        // throws an uninitialized-property exception after the replay has started, instead of
        // skipping the sound.
        if (soundViewModel != null) {
            SoundViewModel.playSound(soundViewModel, R.raw.sfx_inapp_popup_open);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
        throw null;
    }
}

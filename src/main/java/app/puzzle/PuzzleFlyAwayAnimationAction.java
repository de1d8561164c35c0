/*
 * First stage of the progress icon's fly-away. It plays the start sound, shows a Lottie effect at
 * the start point at 0.7 scale, and then lifts and spins the icon. When the 200 ms lift ends,
 * TranslateRunnable takes over with the same distance and animator.
 */
package app.puzzle;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.melvanex.sudoku.kingdom.R;

import app.settings.SoundViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleFlyAwayAnimationAction extends Lambda implements Function0 {
    public final ValueAnimator animator;
    public final float distance;
    public final PuzzleAnimationManager owner;
    public final float startX;
    public final float startY;

    public PuzzleFlyAwayAnimationAction(float startX, float startY, PuzzleAnimationManager puzzleAnimationManager, float distance, float unusedValue, ValueAnimator valueAnimator) {
        super(0);
        this.startX = startX;
        this.startY = startY;
        this.owner = puzzleAnimationManager;
        this.distance = distance;
        this.animator = valueAnimator;
    }

    @Override
    public Object invoke() {
        SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
        // With no sound player the method throws below, before any effect or animation begins.
        if (soundViewModel != null) {
            SoundViewModel.playSound(soundViewModel, R.raw.thumb_flyaway_start);
            this.owner.showLottieAt(this.startX, this.startY, 0.7f);
            PuzzleAnimationManager puzzleAnimationManager = this.owner;
            float distance = this.distance;
            ValueAnimator animator = this.animator;
            // Moves the icon up by twice the distance, so a distance of 50 px lifts it 100 px
            // while it scales back to full size.
            puzzleAnimationManager.binding.progressIcon.animate().setInterpolator(new DecelerateInterpolator()).setDuration(200).translationYBy((-distance) * 2.0f).scaleX(1.0f).scaleY(1.0f).withEndAction(new TranslateRunnable(puzzleAnimationManager, distance, animator)).start();
            // 1080 degrees is three full turns over 400 ms, twice the lift's length; the
            // ViewPropertyAnimator starts this without an explicit start call.
            puzzleAnimationManager.binding.progressIcon.animate().setDuration(400).rotationBy(1080.0f);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
        throw null;
    }
}

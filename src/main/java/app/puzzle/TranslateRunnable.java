/*
 * Slides the animation manager's progress icon vertically by the given offset, accelerating over
 * 200 ms, and starts the supplied ValueAnimator once that slide ends. translationYBy adds to the
 * current translation, so running it twice moves the icon by twice the offset. If the slide is
 * cancelled, the end action does not run and the animator is not started.
 */
package app.puzzle;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

public final class TranslateRunnable implements Runnable {
    public final /* synthetic */ PuzzleAnimationManager this$0;
    public final /* synthetic */ float $offset;
    public final /* synthetic */ ValueAnimator $animator;

    public TranslateRunnable(PuzzleAnimationManager puzzleAnimationManager, float offset, ValueAnimator animator) {
        this.this$0 = puzzleAnimationManager;
        this.$offset = offset;
        this.$animator = animator;
    }

    @Override
    public final void run() {
        PuzzleAnimationManager puzzleAnimationManager = this.this$0;
        float offset = this.$offset;
        ValueAnimator valueAnimator = this.$animator;
        puzzleAnimationManager.binding.progressIcon.animate().setInterpolator(new AccelerateInterpolator()).setDuration(200L).translationYBy(offset).withEndAction(valueAnimator::start);
    }
}

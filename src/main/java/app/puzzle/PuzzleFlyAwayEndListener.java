/*
 * Final stage of the progress icon's fly-away, run when the flight animation ends. It fades the
 * icon out and starts the board's select animation, passing it PuzzleHideThenRunAction, which
 * hides the icon, clears the manager's animating flag and runs the stored callback. It also shows
 * a Lottie burst and plays the finish sound at the target cell. The other three listener methods
 * only check their argument for null.
 */
package app.puzzle;

import android.animation.Animator;
import android.graphics.PointF;

import com.melvanex.sudoku.kingdom.R;

import app.settings.SoundViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleFlyAwayEndListener implements Animator.AnimatorListener {
    public final Function0 callback;
    public final PointF position;
    public final PuzzleAnimationManager owner;

    public PuzzleFlyAwayEndListener(PuzzleAnimationManager puzzleAnimationManager, PointF pointF, Function0 function0) {
        this.owner = puzzleAnimationManager;
        this.position = pointF;
        this.callback = function0;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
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
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.owner.binding.progressIcon.animate().alpha(0.0f).setDuration(100);
        PuzzleAnimationManager puzzleAnimationManager = this.owner;
        puzzleAnimationManager.binding.puzzleBoard.startSelectAnimation(new PuzzleHideThenRunAction(puzzleAnimationManager, this.callback));
        // position is relative to the puzzle board, so the board's left offset and its container's
        // left offset are added. A container left of 20, a board left of 10 and an x of 35 give
        // 65.
        float left = ((float) (this.owner.binding.boardContainer.getLeft() + this.owner.binding.puzzleBoard.getLeft())) + this.position.x;
        float top = ((float) (this.owner.binding.boardContainer.getTop() + this.owner.binding.puzzleBoard.getTop())) + this.position.y;
        this.owner.showLottieAt(left, top, 1.0f);
        SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
        // This check comes after the fade, the select animation and the Lottie effect have
        // started, so a null player throws while those keep running.
        if (soundViewModel != null) {
            SoundViewModel.playSound(soundViewModel, R.raw.thumb_flyaway_finish);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
    }
}

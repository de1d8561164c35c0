/*
 * Animator listener that, when the animation it listens to ends, shows the captured puzzle in the
 * holder's item view and fades that view in. It also starts the holder's Lottie animation and
 * plays the stage-appear sound.
 */
package app.home;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

import kotlin.jvm.functions.Function0;
import app.settings.SoundViewModel;

public final class PuzzleCompletionAnimatorListener implements Animator.AnimatorListener {
    public final HomeListAdapter.NextItemViewHolder $this_with;
    public final HomeItem $toPuzzle;
    public final Function0 onEnd;

    public PuzzleCompletionAnimatorListener(HomeListAdapter.NextItemViewHolder nextItemViewHolder, HomeItem homeItem, Function0 function0) {
        this.$this_with = nextItemViewHolder;
        this.$toPuzzle = homeItem;
        this.onEnd = function0;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        HomePuzzleItemView itemView = this.$this_with.getBinding().puzzleItemView;
        itemView.setItem(this.$toPuzzle);
        // The fade waits 400 ms, then runs for 150 ms up to full opacity; onEnd runs through
        // InvokeRunnable only when that fade completes.
        itemView.animate().setStartDelay(400L).setDuration(150L).alpha(1.0f).withEndAction(new InvokeRunnable(this.onEnd));
        LottieAnimationView lottieAnimationView = this.$this_with.getBinding().animationView;
        // 0 is View.VISIBLE; the Lottie animation and the sound start at once, during the fade's
        // delay.
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.playAnimation();
        SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
        SoundViewModel.playSound(soundPlayer, R.raw.stage_appear);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

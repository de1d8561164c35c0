package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Click handler that queues a ToggleTask carrying the fragment's pause animation.
 */
public final class ToggleAnimationAction extends ha.j_2 implements ga.l_2 {
    public final /* synthetic */ PuzzleFragment this$0;

    public ToggleAnimationAction(PuzzleFragment puzzleFragment) {
        super(1);
        this.this$0 = puzzleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        onClick((SoundEffectButton) obj);
        return w9.k_2.a;
    }

    public final void onClick(SoundEffectButton soundEffectButton) {
        PuzzleViewModel viewModel = this.this$0.getViewModel();
        ga.l_2<ga.a_2<w9.k_2>, w9.k_2> animation = this.this$0.onPauseAnimation;
        // If canAnimate is false the click is dropped, not deferred. runNext is called after the
        // add, so the queue already holds the new task.
        if (viewModel.canAnimate()) {
            AnimationQueue animationQueue = viewModel.animationQueue;
            animationQueue.pending.add(new AnimationQueue.ToggleTask(animationQueue, animation));
            animationQueue.runNext();
        }
    }
}

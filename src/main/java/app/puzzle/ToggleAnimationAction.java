/*
 * Queues a redo only while the view model reports it operable, with the fragment's
 * onPauseAnimation callback attached. It feeds the same gameAdapter queue as the undo handler and
 * then calls invokeNextIfIdle.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Click handler for the redo button: queues a RedoAction that runs the undo/redo animation.
 */
public final class ToggleAnimationAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ PuzzleFragment this$0;

    public ToggleAnimationAction(PuzzleFragment puzzleFragment) {
        super(1);
        this.this$0 = puzzleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The button argument is unused by onClick beyond the cast, which fails for any other
        // type.
        onClick((SoundEffectButton) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(SoundEffectButton soundEffectButton) {
        PuzzleViewModel viewModel = this.this$0.getViewModel();
        kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function0<kotlin.Unit>, kotlin.Unit> animation = this.this$0.onPauseAnimation;
        if (viewModel.isOperable()) {
            PuzzleActionManager animationQueue = viewModel.gameAdapter;
            animationQueue.actions.addLast(new PuzzleActionManager.RedoAction(animationQueue, animation));
            animationQueue.invokeNextIfIdle();
        }
    }
}

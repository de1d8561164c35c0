/*
 * Toggles the board's inputMode between 1 and 2. The clicked button is shown selected exactly when
 * the mode ends as 2.
 */
package app.puzzle;

import app.puzzle.model.PuzzleBoard;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class ToggleHintModeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ PuzzleFragment this$0;

    public ToggleHintModeAction(PuzzleFragment puzzleFragment) {
        super(1);
        this.this$0 = puzzleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        onClick((SoundEffectButton) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(SoundEffectButton soundEffectButton) {
        PuzzleBoard puzzleBoard = this.this$0.getViewModel().game;
        // Any value other than 1 becomes 1; e.g. 2 becomes 1, and an unexpected 0 also becomes 1
        // on the first click.
        puzzleBoard.inputMode = puzzleBoard.inputMode == 1 ? 2 : 1;
        soundEffectButton.setSelected(puzzleBoard.inputMode == 2);
    }
}

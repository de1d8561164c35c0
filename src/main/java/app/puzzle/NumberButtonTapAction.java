/*
 * Tap handler for a number button. When the game is over it shows the no-life dialog; otherwise it
 * selects the tapped button in the fragment and plays the clue-card sound. Unlike
 * NumberPadTapAction, it never queues a digit for the grid.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import app.settings.SoundViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NumberButtonTapAction extends Lambda implements Function0 {
    public final NumberButton button;
    public final PuzzleFragment fragment;

    public NumberButtonTapAction(PuzzleFragment puzzleFragment, NumberButton numberButton) {
        super(0);
        this.fragment = puzzleFragment;
        this.button = numberButton;
    }

    @Override
    public Object invoke() {
        int defaultValue = PuzzleFragment.DEFAULT_VALUE;
        PuzzleFragment puzzleFragment = this.fragment;
        NumberButton numberButton = this.button;
        // A null game-over value counts as not over, so the tap goes on to selection.
        if (Intrinsics.areEqual(puzzleFragment.getViewModel().isGameOverLive.getValue(), (Object) Boolean.TRUE)) {
            puzzleFragment.showNoLifeDialog();
        } else {
            puzzleFragment.selectNumber(numberButton);
            SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
            // A missing sound player is not skipped: a null INSTANCE throws after the number has
            // already been selected.
            if (soundViewModel != null) {
                SoundViewModel.playSound(soundViewModel, R.raw.sfx_clue_card);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

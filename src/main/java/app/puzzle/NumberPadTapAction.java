/*
 * Tap handler for a number pad button with three outcomes. A finished game shows the no-life
 * dialog. With a number mode active, the tap selects the button and plays the clue-card sound.
 * Otherwise the digit is queued as a SelectDigitAction on the view model's PuzzleActionManager,
 * together with the fragment's fill animation, and the block-filled sound plays.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import app.settings.SoundViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NumberPadTapAction extends Lambda implements Function0 {
    public final NumberButton button;
    public final PuzzleFragment fragment;

    public NumberPadTapAction(PuzzleFragment puzzleFragment, NumberButton numberButton) {
        super(0);
        this.fragment = puzzleFragment;
        this.button = numberButton;
    }

    @Override
    public Object invoke() {
        int defaultValue = PuzzleFragment.DEFAULT_VALUE;
        PuzzleFragment puzzleFragment = this.fragment;
        NumberButton numberButton = this.button;
        if (Intrinsics.areEqual(puzzleFragment.getViewModel().isGameOverLive.getValue(), (Object) Boolean.TRUE)) {
            puzzleFragment.showNoLifeDialog();
        } else if (puzzleFragment.getViewModel().game.activeNumber != -1) {
            puzzleFragment.selectNumber(numberButton);
            SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
            if (soundViewModel != null) {
                SoundViewModel.playSound(soundViewModel, R.raw.sfx_clue_card);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                throw null;
            }
        } else {
            PuzzleViewModel viewModel = puzzleFragment.getViewModel();
            int number = numberButton.getNumber();
            Function1<Function0<Unit>, Unit> function1 = puzzleFragment.onFillAnimation;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(function1, "animation");
            // Only an operable view model queues the digit, but the block-filled sound below plays
            // either way.
            if (viewModel.isOperable()) {
                PuzzleActionManager puzzleActionManager = viewModel.gameAdapter;
                Objects.requireNonNull(puzzleActionManager);
                // The action is appended to the tail of the actions deque, so digits tapped in a
                // row queue in tap order. invokeNextIfIdle is called straight after so that queued
                // work gets a chance to start.
                puzzleActionManager.actions.addLast(new PuzzleActionManager.SelectDigitAction(number, puzzleActionManager, function1));
                puzzleActionManager.invokeNextIfIdle();
            }
            SoundViewModel soundViewModel2 = SoundViewModel.INSTANCE;
            if (soundViewModel2 != null) {
                SoundViewModel.playSound(soundViewModel2, R.raw.sfx_block_filled);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * LiveData observer whose kind picks what a new value updates on the puzzle screen. Kind 0 takes a
 * Boolean and turns the board's animations on or off. Every other kind takes an Integer play time
 * and passes it to the timer view.
 */
package app.puzzle;

import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.AnimationTimerView;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import app.ui.binding.PuzzleScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleLiveDataObserver implements Observer {
    public final PuzzleFragment fragment;
    public final int kind;

    public PuzzleLiveDataObserver(PuzzleFragment puzzleFragment, int kind) {
        this.kind = kind;
        this.fragment = puzzleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value's type must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                PuzzleFragment fragment = this.fragment;
                Boolean enable = (Boolean) obj;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PuzzleScreenBinding binding = fragment.binding;
                // Throws if the fragment's binding is null when a value arrives.
                Intrinsics.checkNotNull(binding);
                PuzzleView puzzleView = binding.puzzleBoard;
                // A null value throws here instead of being ignored.
                Intrinsics.checkNotNullExpressionValue(enable, "it");
                puzzleView.setEnableAnimation(enable.booleanValue());
                return;
            }
            default: {
                PuzzleFragment fragment = this.fragment;
                Integer playTime = (Integer) obj;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PuzzleScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                AnimationTimerView animationTimerView = binding.timerView;
                // A null play time throws here in the same way.
                Intrinsics.checkNotNullExpressionValue(playTime, "it");
                animationTimerView.setPlaytime(playTime.intValue());
                return;
            }
        }
    }
}

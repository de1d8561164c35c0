/*
 * LiveData observer whose behaviour depends on the mode given at construction. In mode 0 each
 * value is a Boolean that enables or disables the undo button. In any other mode the value is an
 * int array of per-digit counts. For the counts, the array is logged joined with commas, and then
 * every number button whose number matches an index gets that count and is greyed out once the
 * count reaches the view model's puzzle number.
 */
package app.puzzle;

import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import app.ui.binding.PuzzleScreenBinding;

import java.util.ArrayList;

public final class NumberCountObserver implements Observer {
    public final int mode;
    public final PuzzleFragment fragment;

    public NumberCountObserver(
        PuzzleFragment fragment,
        int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (mode)
        {
            case 0: {
                PuzzleFragment owner = fragment;
                Boolean it = (Boolean) object;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                PuzzleScreenBinding binding = owner.binding;
                // binding must be set, that is the view must exist; a null binding throws here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                SoundEffectButton undoButton = binding.undoButton;
                // A null Boolean fails here with a named check instead of during unboxing inside
                // setEnabled.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                undoButton.setEnabled(it);
                return;
            }
            default: {
                PuzzleFragment owner = fragment;
                int[] counts = (int[]) object;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(counts, "it");
                Object[] args = new Object[1];
                // Builds text such as 3, 9, 0 for the counts {3, 9, 0}: a separator goes before
                // every element except the first, and an empty array gives an empty string.
                StringBuilder builder = new StringBuilder();
                builder.append("");
                int appended = 0;
                for (int count : counts) {
                    if (++appended > 1) {
                        builder.append(", ");
                    }
                    builder.append(String.valueOf(count));
                }
                builder.append("");
                String joined = builder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                args[0] = joined;
                // Timber puts the joined string into the %s placeholder, giving for example
                // numberCounts:0, 9, 4.
                timber.log.Timber.d("numberCounts:%s", args);

                // Index 0 holds no digit; every other index is the count of that digit.
                int number = 0;
                for (int count : counts) {
                    // number tracks the array index. For counts {0, 9, 4}, the buttons for 1 get
                    // count 9 and the buttons for 2 get count 4.
                    int nextNumber = number + 1;
                    if (number > 0) {
                        Iterable buttons = owner.numberButtons;
                        // Every button is scanned for each digit, so several buttons with the same
                        // number all receive the update.
                        ArrayList<NumberButton> matching = new ArrayList<>();
                        for (Object candidate : buttons) {
                            if (((NumberButton) candidate).getNumber() == number) {
                                matching.add((NumberButton) candidate);
                            }
                        }

                        for (NumberButton button : matching) {
                            button.setNumberCount(count);
                            // With a puzzle number of 9, a digit placed 9 times is greyed out and
                            // one placed 8 times is not; counts above the puzzle number also grey
                            // out.
                            button.setGrayOut(count >= owner.getViewModel().getPuzzleNumber());
                        }
                    }
                    number = nextNumber;
                }
                return;
            }
        }
    }
}

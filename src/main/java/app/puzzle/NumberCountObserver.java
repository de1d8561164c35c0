package app.puzzle;

import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import app.ui.binding.PuzzleScreenBinding;

import java.util.ArrayList;

/**
 * Mode 0 enables undo from a Boolean. Every other mode updates the number buttons from an array of
 * counts per digit.
 */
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
                y1.c_2.k(owner, "this$0");
                PuzzleScreenBinding binding = owner.binding;
                y1.c_2.h(binding);
                SoundEffectButton undoButton = binding.undoButton;
                y1.c_2.j(it, "it");
                undoButton.setEnabled(it);
                return;
            }
            default: {
                PuzzleFragment owner = fragment;
                int[] counts = (int[]) object;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                y1.c_2.k(owner, "this$0");
                y1.c_2.j(counts, "it");
                Object[] args = new Object[1];
                // Logs the counts joined by ", ". For example, {0, 3, 9} logs "numberCounts:0, 3,
                // 9".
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
                y1.c_2.j(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                args[0] = joined;
                ed.a_2.a("numberCounts:%s", args);

                // Index 0 holds no digit; every other index is the count of that digit.
                int number = 0;
                for (int count : counts) {
                    int nextNumber = number + 1;
                    if (number > 0) {
                        Iterable buttons = owner.numberButtons;
                        // All buttons are scanned once per digit, so the work grows with digits
                        // times buttons.
                        ArrayList<NumberButton> matching = new ArrayList<>();
                        for (Object candidate : buttons) {
                            // Every button showing this digit gets the count, so duplicate buttons
                            // stay in step.
                            if (((NumberButton) candidate).getNumber() == number) {
                                matching.add((NumberButton) candidate);
                            }
                        }

                        for (NumberButton button : matching) {
                            button.setNumberCount(count);
                            // A digit grays out once its count reaches getPuzzleNumber. With 9,
                            // counts of 9 or more gray it out.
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

/*
 * LiveData observer whose kind picks what it updates on the puzzle screen. Kind 0 passes a Boolean
 * to the binding's error-visibility setter. Any other kind shows an Integer time in the timer
 * text.
 */
package app.puzzle;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import app.ui.binding.PuzzleScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleStateObserver2 implements Observer {
    public final int kind;
    public final PuzzleFragment fragment;

    public PuzzleStateObserver2(PuzzleFragment puzzleFragment, int kind) {
        this.kind = kind;
        this.fragment = puzzleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                PuzzleFragment fragment = this.fragment;
                Boolean visible = (Boolean) obj;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PuzzleScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.setErrorsVisible(visible);
                return;
            }
            default: {
                PuzzleFragment fragment = this.fragment;
                Integer time = (Integer) obj;
                int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PuzzleScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // 0 is View.VISIBLE. This path covers a hidden label, a null time or a nonzero
                // time; only a visible label with time 0 falls through to the shrink animation
                // below.
                if (binding.timerText.getVisibility() != 0 || time == null || time.intValue() != 0) {
                    PuzzleScreenBinding labelBinding = fragment.binding;
                    Intrinsics.checkNotNull(labelBinding);
                    TextView textView = labelBinding.timerText;
                    // A null time throws here, since null passes the condition above.
                    Intrinsics.checkNotNullExpressionValue(time, "it");
                    if (time.intValue() > 0) {
                        PuzzleScreenBinding textBinding = fragment.binding;
                        Intrinsics.checkNotNull(textBinding);
                        textBinding.timerText.setText(String.valueOf(time));
                    }
                    // Worked cases: 5 sets the text "5" and shows the label, while -1, or 0 on a
                    // hidden label, hides it with no animation and leaves the old text.
                    textView.setVisibility(time.intValue() > 0 ? 0 : 8);
                    return;
                }
                PuzzleScreenBinding hideBinding = fragment.binding;
                Intrinsics.checkNotNull(hideBinding);
                // Shrinks the label almost to nothing, then hides it and resets its scale to 1, so
                // it appears at full size the next time it is shown.
                hideBinding.timerText.animate().scaleX(0.00001f).scaleY(0.00001f).withEndAction(() -> {
                    fragment.binding.timerText.setVisibility(8);
                    fragment.binding.timerText.setScaleX(1.0f);
                    fragment.binding.timerText.setScaleY(1.0f);
                }).start();
                return;
            }
        }
    }
}

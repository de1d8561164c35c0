/*
 * Layout listener that asks the fragment's toolbar to redraw after each layout change of the
 * observed view. It ignores the new and old bounds passed in, so every call invalidates the
 * toolbar.
 */
package app.puzzle;

import android.view.View;
import app.ui.binding.PuzzleScreenBinding;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final /* synthetic */ PuzzleFragment this$0;

    public LayoutChangeListener(PuzzleFragment puzzleFragment) {
        this.this$0 = puzzleFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PuzzleScreenBinding binding = this.this$0.binding;
        binding.toolbar.invalidate();
    }
}

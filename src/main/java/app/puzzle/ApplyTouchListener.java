/*
 * Closes the expandable menu when a touch lands outside it, then passes the touch on as a click.
 * The screen binding supplies the menu's bounds. The fragment's own binding supplies the menu's
 * visible flag and its collapse animation.
 */
package app.puzzle;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import app.ui.binding.PuzzleScreenBinding;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

public final class ApplyTouchListener implements View.OnTouchListener {
    public final /* synthetic */ PuzzleScreenBinding $this_apply;
    public final /* synthetic */ PuzzleFragment this$0;

    public ApplyTouchListener(PuzzleScreenBinding puzzleScreenBinding, PuzzleFragment puzzleFragment) {
        this.$this_apply = puzzleScreenBinding;
        this.this$0 = puzzleFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PuzzleScreenBinding puzzleScreenBinding = this.$this_apply;
        PuzzleFragment puzzleFragment = this.this$0;
        // A touch outside the menu collapses it.
        if (!new Rect(puzzleScreenBinding.expandableMenu.getLeft(), puzzleScreenBinding.expandableMenu.getTop(), puzzleScreenBinding.expandableMenu.getRight(), puzzleScreenBinding.expandableMenu.getBottom())
                .contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            // Only a menu that is showing is animated closed, so a touch outside an already
            // collapsed menu changes nothing.
            if (puzzleFragment.binding.expandableMenu.visible) {
                puzzleFragment.binding.expandableMenu.animateTransition(false);
            }
        }
        // Whatever performClick returns is reported as whether the touch was consumed.
        return view.performClick();
    }
}

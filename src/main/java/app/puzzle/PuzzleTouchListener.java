/*
 * Touch handler for the puzzle screen that fires a click and then decides whether to resume play,
 * close the overlay or consume the touch. While the fragment's animation manager reports an
 * animation, the touch is left unconsumed. The fragment, its binding and its view model provide
 * all the state read here.
 */
package app.puzzle;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import app.ui.binding.PuzzleScreenBinding;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import java.util.Objects;

public final class PuzzleTouchListener implements View.OnTouchListener {
    public final /* synthetic */ PuzzleFragment this$0;

    public PuzzleTouchListener(PuzzleFragment puzzleFragment) {
        this.this$0 = puzzleFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PuzzleFragment puzzleFragment = this.this$0;
        // performClick runs for every event passed in, whatever its action, before the animation
        // check.
        view.performClick();
        boolean handled = false;
        PuzzleAnimationManager animationManager = puzzleFragment.animationManager;
        // Touches are ignored while an animation is running.
        if (animationManager == null || !animationManager.animating) {
            // In phase 1 with no overlay showing, the puzzle resumes and false is returned.
            if (puzzleFragment.getViewModel().game.phase == 1 && !Objects.equals(puzzleFragment.getViewModel().isOverlayShown.getValue(), Boolean.TRUE)) {
                puzzleFragment.resumePuzzle();
            } else {
                // Every other path consumes the touch, unless it lands inside a shown overlay
                // area.
                if (Objects.equals(puzzleFragment.getViewModel().isOverlayShown.getValue(), Boolean.TRUE)) {
                    PuzzleScreenBinding binding = puzzleFragment.binding;
                    View overlayArea = binding.overlayArea;
                    Rect rect = new Rect(overlayArea.getLeft(), overlayArea.getTop(), overlayArea.getRight(), overlayArea.getBottom());
                    // Move the area's bounds into the coordinates of its container's parent.
                    rect.offset(binding.overlayContainer.getLeft(), binding.overlayContainer.getTop());
                    // For example, an area with left 10 inside a container with left 40 covers x
                    // from 50. A hit there closes the overlay and returns false.
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        puzzleFragment.closeOverlay();
                        return handled;
                    }
                }
                handled = true;
            }
        }
        // false while animating, after resuming or after closing the overlay; true otherwise.
        return handled;
    }
}

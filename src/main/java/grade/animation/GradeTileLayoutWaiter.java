package grade.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;

/**
 * A waiter for the {@link GradeIconTileView} layout. Marks the view once it has been measured
 * with a non-zero size, and asks for the layout that gives it the height setPosition set: the
 * view's own request, made from onSizeChanged during the layout pass, is dropped by the framework.
 */
public final class GradeTileLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must be a GradeIconTileView. The cast in onGlobalLayout throws otherwise, but only once both
     * sizes are non-zero.
     */
    public final View view;

    public GradeTileLayoutWaiter(View view) {
        super();
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            // No width or height, wait for the next layout.
            return;
        }

        // Remove the global layout listener to avoid firing more than once.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Mark the tile view as laid out, and lay it out again at its set height (outside the pass).
        ((GradeIconTileView) view).showOnLayout = true;
        view.requestLayout();
    }
}

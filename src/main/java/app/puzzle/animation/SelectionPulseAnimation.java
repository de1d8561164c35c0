/*
 * Over 200 ms, passes a factor that dips below 1 and returns to scaleToCenter for the selected
 * cell's outer, inner and left boxes, title label and value label. It also passes that factor for
 * the sub box and detail label of each memo that is both inputted and marked. Each frame reads the
 * current selection from the game and invalidates the view.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import app.puzzle.model.Cell;
import ui.grid.GridRenderer;

public final class SelectionPulseAnimation extends Animation {
    public final float holdEnd;
    public final GridRenderer drawer;
    public final float midPoint;
    public final float phaseLength;
    public final float scrollingTime;
    public final float troughScale;
    public final PuzzleView view;

    public SelectionPulseAnimation(PuzzleView view, GridRenderer drawer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        this.scrollingTime = 1.0F;
        this.troughScale = 0.1F;
        this.phaseLength = 0.4F;
        // holdEnd is 0.4 and midPoint is 0.2, so the dip fills the first 40% of the run, about 80
        // ms, and the factor stays at 1 for the rest.
        this.holdEnd = 1.0F * this.phaseLength;
        this.midPoint = 0.0F + this.phaseLength / 2;
        this.setDuration(200L);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Shrinks linearly to the trough at the midpoint, then grows back
        float scrolProgress;
        if (interpolatedTime < 0.0F) {
            scrolProgress = this.scrollingTime;
        } else if (this.holdEnd < interpolatedTime) {
            scrolProgress = this.scrollingTime;
        } else if (interpolatedTime < this.midPoint) {
            // At time 0.1 the factor is 1 - 0.1 * (0.1/0.2) = 0.95, reaching 0.9 at 0.2.
            scrolProgress = this.scrollingTime - this.troughScale * ((interpolatedTime - 0.0F) / (this.phaseLength / 2));
        } else {
            // At time 0.3 the factor is 0.9 + 0.1 * (0.1/0.2) = 0.95, returning to 1 at 0.4.
            scrolProgress = this.scrollingTime - this.troughScale + this.troughScale * ((interpolatedTime - 0.0F - this.midPoint) / (this.phaseLength / 2));
        }

        Cell currentCell = this.drawer.viewModel.game.getSelectedCell();
        // With no selected cell nothing is scaled and the view is only invalidated.
        if (currentCell != null) {
            this.drawer.outerBoxes.scaleToCenter(currentCell.index, scrolProgress);
            this.drawer.innerBoxes.scaleToCenter(currentCell.index, scrolProgress);
            this.drawer.leftBoxes.scaleToCenter(currentCell.index, scrolProgress);
            this.drawer.titleLabel.scaleToCenter(currentCell.index, scrolProgress);
            this.drawer.valueLabel.scaleToCenter(currentCell.index, scrolProgress);

            // Memo parts are addressed by the memo's own index, not the cell's.
            for (Cell.Memo el : currentCell.memos) {
                if (el.getInputted() && el.getMarked()) {
                    this.drawer.subBoxes.scaleToCenter(el.index, scrolProgress);
                    this.drawer.detailLabel.scaleToCenter(el.index, scrolProgress);
                }
            }
        }

        this.view.invalidate();
    }
}

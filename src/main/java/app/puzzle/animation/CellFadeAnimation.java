/*
 * Over 200 ms, passes the factor 1 - v to leftBoxes.scaleToCenter for each cell that has an error
 * and is not filled, where v is an eased value rising from about 0 to about 1, and redraws the
 * puzzle view each frame. The error cells are gathered afresh from the game's cell list on every
 * frame, so cells that gain or lose an error mid-run join or drop out.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import java.util.ArrayList;

import app.puzzle.model.Cell;
import ui.grid.GridRenderer;

public final class CellFadeAnimation extends Animation {
    public final GridRenderer drawer;
    public final PuzzleView view;

    public CellFadeAnimation(PuzzleView view, GridRenderer drawer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        setDuration(200L);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Bisect the cubic Bezier parameter until its x matches the time, then take y there
        float low = 0.0F;
        float high = 1.0F;
        float weight1;
        float weight2;
        float weight3;
        while (true) {
            float t = (low + high) / 2;
            float inverse = 1 - t;
            float tripleInverse = 3 * inverse;
            weight1 = inverse * tripleInverse * t;
            weight2 = tripleInverse * t * t;
            weight3 = t * t * t;
            float x = weight2 * 0.45F + weight1 * 0.25F + weight3;
            // The search stops once x is within 0.01 of the time, so v is approximate; at t 0.5, x
            // is only 0.3875 while v is already 0.65, so the curve runs ahead of time.
            if (x < interpolatedTime - 0.01F) {
                low = t;
                continue;
            }
            if (!(x > 0.01F + interpolatedTime)) {
                break;
            }
            high = t;
        }
        float v = weight2 * 0.94F + weight1 * 0.46F + weight3;

        ArrayList<Cell> errorCells = new ArrayList<>();
        for (Cell cell : this.drawer.viewModel.game.cells) {
            if (cell.getHasError()) {
                errorCells.add(cell);
            }
        }
        for (Cell el : errorCells) {
            if (!el.filled) {
                // With v above 0.65 at time 0.5, the factor passed here is already below 0.35.
                this.drawer.leftBoxes.scaleToCenter(el.index, 1.0F - v);
            }
        }
        this.view.invalidate();
    }
}

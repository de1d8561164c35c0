/*
 * Over 800 ms, raises per-cell alpha in the drawer's cellStates one anti-diagonal at a time and
 * raises the drawer's previousScroll. The constructor precomputes a start and end time for each of
 * 2*size diagonal indices. Each frame eases previousScroll from 0 toward startAlpha during the
 * first 70% of the run, then sets, for every cell whose row plus column equals a diagonal index,
 * an alpha rising from 0 to 255 inside that diagonal's window, and invalidates the view.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import ui.grid.GridRenderer;

public final class DiagonalHighlightAnimation extends Animation {
    public final float delayEnd;
    public final GridRenderer drawer;
    public final List<Float> ends;
    public final float fadeInEnd;
    public final int maxAlpha;
    public final float overlap;
    public final float startAlpha;
    public final int size;
    public final List<Float> starts;
    public final PuzzleView view;

    public DiagonalHighlightAnimation(PuzzleView view, GridRenderer drawer, float startAlpha, int size) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        this.startAlpha = startAlpha;
        this.size = size;
        this.starts = new ArrayList<>();
        this.ends = new ArrayList<>();
        this.fadeInEnd = 0.7F;
        this.delayEnd = 0.5F;
        this.overlap = 0.2F;
        this.maxAlpha = 255;
        this.setDuration(800L);
        int count = size + size;
        // Starts are spaced evenly from 0.5 to 0.8 of the run and each window lasts 0.2, so the
        // last ends at 1.0; for size 9, count is 18 and step is 0.3/17, about 0.0176, so diagonal
        // 4 runs from about 0.571 to 0.771.
        float step = 0.3F / (count - 1);
        for (int index = 0; index < count; index++) {
            this.starts.add(index * step + this.delayEnd);
            this.ends.add(this.starts.get(index) + this.overlap);
        }

        // activeIndex is set to 255 when the animation is built, before any frame is applied.
        this.drawer.activeIndex = 255;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float scroll;
        if (interpolatedTime < 0.0F) {
            scroll = 0.0F;
        } else if (this.fadeInEnd < interpolatedTime) {
            scroll = this.startAlpha;
        } else {
            float progress = (interpolatedTime - 0.0F) / (this.fadeInEnd - 0.0F);
            // Bisect the cubic Bezier parameter until its x matches the progress, then take y there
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
                // Control points 0.42 and 0.58 in x with 0 and 1 in y give a symmetric
                // ease-in-out: at time 0.35 progress is 0.5, the first t of 0.5 gives x exactly
                // 0.5 and y 0.5, so previousScroll is half of startAlpha.
                float x = weight2 * 0.58F + weight1 * 0.42F + weight3;
                if (x < progress - 0.01F) {
                    low = t;
                    continue;
                }
                if (!(x > progress + 0.01F)) {
                    break;
                }
                high = t;
            }
            scroll = (weight2 * 1.0F + weight1 * 0.0F + weight3) * this.startAlpha;
        }
        this.drawer.previousScroll = scroll;

        int count = this.size + this.size;
        for (int index = 0; index < count; index++) {
            int alpha;
            if (interpolatedTime < this.starts.get(index)) {
                alpha = 0;
            } else if (this.ends.get(index) < interpolatedTime) {
                alpha = this.maxAlpha;
            } else {
                // progress spans 0 to 1 over the diagonal's 0.2 window, and the int cast
                // truncates, so at progress 0.5 alpha is 127 rather than 128.
                float progress = (interpolatedTime - this.starts.get(index)) / this.overlap;
                float range = this.maxAlpha - 0;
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
                    float x = weight2 * 0.58F + weight1 * 0.42F + weight3;
                    if (x < progress - 0.01F) {
                        low = t;
                        continue;
                    }
                    if (!(x > progress + 0.01F)) {
                        break;
                    }
                    high = t;
                }
                alpha = (int) ((weight2 * 1.0F + weight1 * 0.0F + weight3) * range);
            }

            // Apply to every cell on this anti-diagonal
            for (int row = 0; row < this.size; row++) {
                for (int col = 0; col < this.size; col++) {
                    // Cell positions are size*row+col in row-major order; for size 9, diagonal 0
                    // reaches only cell 0 and diagonal 8 reaches the nine cells from 8 to 72.
                    if (col + row == index) {
                        this.drawer.cellStates.set(this.size * row + col, alpha);
                    }
                }
            }
        }

        this.view.invalidate();
    }
}

/*
 * Over 200 ms, drives the drawer's setScroll for every cell of a size by size grid with two eased
 * values. The first is shared by all cells and follows the whole run. The second is computed per
 * cell, and its window starts later the more row and column steps the cell lies from cell from.
 * When reversed is true both values rise from about 0 to 1; otherwise 1 minus each is passed, so
 * they fall from about 1 to 0.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import ui.grid.GridRenderer;

public final class WaveFlipAnimation extends Animation {
    public final float delayUnit;
    public final GridRenderer drawer;
    public final List<Float> ends;
    public final boolean reversed;
    public final float scaleAmpliture;
    public final int size;
    public final List<Float> starts;
    public final PuzzleView view;

    public WaveFlipAnimation(PuzzleView view, GridRenderer drawer, int size, boolean reversed, int from) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        this.size = size;
        this.reversed = reversed;
        this.scaleAmpliture = 1.0F;
        this.delayUnit = 0.6F;
        this.starts = new ArrayList<>();
        this.ends = new ArrayList<>();
        this.setDuration(200L);
        int count = size * size;
        int fromColumn = from % size;
        int fromRow = from / size;
        // maxDistance is the step count to the farthest corner: from 0 on size 9 it is 8 + 8 = 16,
        // and from the centre cell 40 it is 4 + 4 = 8.
        int maxDistance = Math.max(fromColumn, size - 1 - fromColumn) + Math.max(fromRow, size - 1 - fromRow);
        // From 40 on size 9 the step is 0.4/9, so the farthest cells, 8 steps away, start near
        // 0.356 and end near 0.956; from 0 the step is 0.025, so the opposite corner runs from 0.4
        // to 1.0.
        float stepDelay = (1.0F - this.delayUnit) / Math.max(size, maxDistance);
        for (int el = 0; el < count; el++) {
            // Distance is row plus column steps from the row-major index from. Each step delays
            // the start by 0.4 divided by the larger of size and the furthest cell's distance, so
            // every window ends by 1, and each window lasts 0.6. For size 9 and a centre origin,
            // a cell 3 steps away runs from about 0.133 to 0.733.
            int columnDistance = Math.abs(from % this.size - el % this.size);
            int rowDistance = Math.abs(from / this.size - el / this.size);
            // Cells further from the origin cell start later
            this.starts.add(el, (rowDistance + columnDistance) * stepDelay);
            this.ends.add(el, this.starts.get(el) + this.delayUnit);
        }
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
            if (x < interpolatedTime - 0.01F) {
                low = t;
                continue;
            }
            if (!(x > interpolatedTime + 0.01F)) {
                break;
            }
            high = t;
        }
        // The shared value uses control points 0.25 and 0.45 in x and 0.46 and 0.94 in y; at t 0.5
        // the curve sits at x 0.3875 and y 0.65, so it runs ahead of time.
        float scaleX = weight2 * 0.94F + weight1 * 0.46F + weight3;

        int count = this.size * this.size;
        for (int index = 0; index < count; index++) {
            float scaleY;
            if (interpolatedTime < this.starts.get(index)) {
                scaleY = 0.0F;
            } else if (this.ends.get(index) < interpolatedTime) {
                scaleY = this.scaleAmpliture;
            } else {
                // current rescales the time to 0..1 across the cell's 0.6 window; a cell whose
                // window runs from 0.133 to 0.733 is at 0.5 when the time is 0.433.
                float current = (interpolatedTime - this.starts.get(index)) / this.delayUnit;
                float cellLow = 0.0F;
                float cellHigh = 1.0F;
                float cellWeight1;
                float cellWeight2;
                float cellWeight3;
                while (true) {
                    float t = (cellLow + cellHigh) / 2;
                    float inverse = 1 - t;
                    float tripleInverse = 3 * inverse;
                    cellWeight1 = inverse * tripleInverse * t;
                    cellWeight2 = tripleInverse * t * t;
                    cellWeight3 = t * t * t;
                    float x = cellWeight2 * 0.45F + cellWeight1 * 0.25F + cellWeight3;
                    if (x < current - 0.01F) {
                        cellLow = t;
                        continue;
                    }
                    if (!(x > current + 0.01F)) {
                        break;
                    }
                    cellHigh = t;
                }
                scaleY = cellWeight2 * 0.94F + cellWeight1 * 0.46F + cellWeight3;
            }

            // Before its window a cell's own value is exactly 0, so when reversed is false it is
            // passed as exactly 1.
            if (this.reversed) {
                this.drawer.setScroll(index, scaleX, scaleY);
            } else {
                this.drawer.setScroll(index, 1.0F - scaleX, 1.0F - scaleY);
            }
        }

        this.view.invalidate();
    }
}

/*
 * Over 200 ms, animates every cell of a size by size grid outward from cell from. Each frame
 * computes one eased value over the whole run, passes it to animateCell for each cell, and uses 1
 * minus it to blend the colors of four labels. Each cell also gets its own eased value, which
 * starts later the more row and column steps the cell lies from from, and that value goes to
 * animateBadge and animateIcon. The view is invalidated after each frame.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.model.Cell;
import ui.grid.GridRenderer;

public final class WaveScaleAnimation extends Animation {
    public final float delayUnit;
    public final GridRenderer drawer;
    public final List<Float> ends;
    public final float scaleAmpliture;
    public final int size;
    public final List<Float> starts;
    public final PuzzleView view;

    public WaveScaleAnimation(PuzzleView view, GridRenderer drawer, int size, int from) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        this.size = size;
        this.scaleAmpliture = 1.0F;
        this.delayUnit = 0.6F;
        this.starts = new ArrayList<>();
        this.ends = new ArrayList<>();
        this.setDuration(200L);
        int count = size * size;
        // The floor of 1 keeps size 1 from dividing by zero, since 2*(size-1) is 0 there and the
        // only cell is at distance 0.
        int maxDistance = Math.max(1, 2 * (size - 1));
        for (int el = 0; el < count; el++) {
            // Each step of row plus column distance delays a cell's start by 0.4/(2*(size-1)), the
            // largest possible distance, and each window lasts 0.6. For size 9 and from 40, a
            // corner cell is 8 steps away and runs from 0.2 to 0.8.
            int columnDistance = Math.abs(from % this.size - el % this.size);
            int rowDistance = Math.abs(from / this.size - el / this.size);
            // Cells further from the origin cell start later
            this.starts.add(el, (rowDistance + columnDistance) * ((1.0F - this.delayUnit) / maxDistance));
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
        // The shared value uses control points 0.25 and 0.45 in x and 0.46 and 0.94 in y, so it
        // runs ahead of time: at t 0.5, x is 0.3875 while the value is already 0.65.
        float scrollScale = weight2 * 0.94F + weight1 * 0.46F + weight3;

        int count = this.size * this.size;
        for (int index = 0; index < count; index++) {
            float scale;
            if (interpolatedTime < this.starts.get(index)) {
                scale = 0.0F;
            } else if (this.ends.get(index) < interpolatedTime || interpolatedTime >= 1.0F) {
                scale = this.scaleAmpliture;
            } else {
                // For size 9 and from 40, cell 0 has a window from 0.2 to 0.8, so at time 0.5
                // current is 0.5.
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
                scale = cellWeight2 * 0.94F + cellWeight1 * 0.46F + cellWeight3;
            }

            // game.cells is read by the same row-major index, so it needs at least size*size
            // entries.
            Cell cell = this.drawer.viewModel.game.cells.get(index);
            this.drawer.animateCell(cell, scrollScale);
            this.drawer.animateBadge(cell, scale);
            this.drawer.animateIcon(cell, scale);
        }

        // The blend amount is 1 minus the shared value, so it falls from about 1 to about 0; at
        // time 0.5 it is already below 0.35.
        this.drawer.titleLabel.blendColors(1.0F - scrollScale);
        this.drawer.subtitleLabel.blendColors(1.0F - scrollScale);
        this.drawer.valueLabel.blendColors(1.0F - scrollScale);
        this.drawer.detailLabel.blendColors(1.0F - scrollScale);
        this.view.invalidate();
    }
}

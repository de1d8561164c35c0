/*
 * Over 1000 ms, lowers per-cell alpha in the drawer's cellStates from 255 to 0 one anti-diagonal
 * at a time, while easing the drawer's pendingScroll from about 0 up to startAlpha over the whole
 * run. The constructor precomputes a start and end time for each of 2*size diagonal indices. Each
 * frame writes the alpha of every cell whose row plus column equals a diagonal index, then
 * invalidates the view.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import ui.grid.GridRenderer;

public final class DiagonalRevealAnimation extends Animation {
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

    public DiagonalRevealAnimation(PuzzleView view, GridRenderer drawer, float startAlpha, int size) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        this.startAlpha = startAlpha;
        this.size = size;
        this.starts = new ArrayList<>();
        this.ends = new ArrayList<>();
        this.fadeInEnd = 1.0F;
        this.delayEnd = 0.4F;
        this.overlap = 0.2F;
        this.maxAlpha = 255;
        this.setDuration(1000L);
        int count = size + size;
        // Diagonal starts are spread over the time left after the delay and the last overlap
        float step = 0.40000004F / (count - 1);
        // With a delay of 0.4 and a window of 0.2, starts run from 0.4 to 0.8; for size 9 the step
        // is 0.4/17, about 0.0235, so diagonal 8 runs from about 0.588 to 0.788.
        for (int index = 0; index < count; index++) {
            this.starts.add(index * step + this.delayEnd);
            this.ends.add(this.starts.get(index) + this.overlap);
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float scroll;
        if (interpolatedTime < 0.0F) {
            scroll = this.startAlpha;
        } else if (this.fadeInEnd < interpolatedTime) {
            scroll = 0.0F;
        } else {
            // fadeInEnd is 1.0, so progress equals the time and the easing covers the full run.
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
            // The curve with x points 0.42 and 0.58 and y points 0 and 1 is symmetric, so at time
            // 0.5 the first t of 0.5 matches, the eased value is 0.5 and pendingScroll is half of
            // startAlpha.
            scroll = (weight2 * 1.0F + weight1 * 0.0F + weight3) * this.startAlpha + 0.0F;
        }
        this.drawer.pendingScroll = scroll;

        int count = this.size + this.size;
        for (int index = 0; index < count; index++) {
            int alpha;
            if (interpolatedTime < this.starts.get(index)) {
                alpha = this.maxAlpha;
            } else if (this.ends.get(index) < interpolatedTime) {
                alpha = 0;
            } else {
                // progress spans 0 to 1 over the diagonal's 0.2 window, so at time 0.688 diagonal
                // 8 of a size-9 grid is at progress 0.5.
                float progress = (interpolatedTime - this.starts.get(index)) / this.overlap;
                // range is -255, so alpha is 255 minus the eased share of 255; at progress 0.5
                // that is (int)127.5, which is 127.
                float range = 0 - this.maxAlpha;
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
                alpha = (int) ((weight2 * 1.0F + weight1 * 0.0F + weight3) * range + this.maxAlpha);
            }

            // Apply to every cell on this anti-diagonal
            for (int row = 0; row < this.size; row++) {
                for (int col = 0; col < this.size; col++) {
                    // For size 9, diagonal 0 is cell 0 alone, diagonal 16 is cell 80 alone, and
                    // diagonal 8, the longest, has nine cells.
                    if (col + row == index) {
                        this.drawer.cellStates.set(this.size * row + col, alpha);
                    }
                }
            }
        }

        this.view.invalidate();
    }
}

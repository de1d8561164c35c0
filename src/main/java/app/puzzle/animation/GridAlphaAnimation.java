/*
 * Fades every entry of the drawer's cellStates, together with activeIndex, from fromAlpha to
 * toAlpha along one eased curve: 0 to 255 when built with fadeIn true, and 255 to 0 otherwise.
 * Each frame writes the same alpha to all entries and invalidates the view.
 */
package app.puzzle.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import ui.grid.GridRenderer;

public final class GridAlphaAnimation extends Animation {
    public final GridRenderer drawer;
    public final int fromAlpha;
    public final int toAlpha;
    public final PuzzleView view;

    public GridAlphaAnimation(PuzzleView view, GridRenderer drawer, boolean fadeIn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.view = view;
        this.drawer = drawer;
        if (fadeIn) {
            this.fromAlpha = 0;
            this.toAlpha = 255;
        } else {
            this.fromAlpha = 255;
            this.toAlpha = 0;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float range = this.toAlpha - this.fromAlpha;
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
            float x = weight2 * 0.58F + weight1 * 0.42F + weight3;
            if (x < interpolatedTime - 0.01F) {
                low = t;
                continue;
            }
            if (!(x > interpolatedTime + 0.01F)) {
                break;
            }
            high = t;
        }
        // The int cast truncates toward zero: fading out at time 0.5 the eased value is 0.5, so
        // alpha is 255 + (int)(-127.5), which is 128.
        int alpha = this.fromAlpha + (int) ((weight2 * 1.0F + weight1 * 0.0F + weight3) * range);

        // The loop bound comes from cellStates itself, so it covers the whole list whatever the
        // grid size.
        int count = this.drawer.cellStates.size();
        for (int index = 0; index < count; index++) {
            this.drawer.cellStates.set(index, alpha);
        }

        this.drawer.activeIndex = alpha;
        this.view.invalidate();
    }
}

/*
 * No-argument function object that returns the captured tile view's line count each time it is
 * invoked, so the caller gets the value at call time rather than at construction.
 */
package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradeTileViewLambda extends Lambda<Integer> implements Function0<Integer> {
    public final GradeIconTileView tileView;

    public GradeTileViewLambda(GradeIconTileView tileView) {
        super(0);
        this.tileView = tileView;
    }

    @Override
    @NonNull
    public Integer invoke() {
        // Returns GradeIconTileView.getLineCount for the captured tile as the lambda result.
        return tileView.getLineCount();
    }
}

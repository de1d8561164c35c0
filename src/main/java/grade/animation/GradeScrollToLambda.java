/*
 * One-argument function that smooth-scrolls the dialog fragment's scroll view vertically to the
 * given y offset, keeping x at 0.
 */
package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GradeScrollToLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final GradeIconTileDialogFragment fragment;

    public GradeScrollToLambda(GradeIconTileDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public Unit invoke(Integer value) {
        // The argument must not be null, because unboxing null throws NullPointerException.
        int scrollY = ((Number) value).intValue();
        fragment.binding.scrollView.smoothScrollTo(0, scrollY);
        return Unit.INSTANCE;
    }
}

package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment;

import functions.l_2;
import ha.j_2;
import w9.k_2;

public final class GradeScrollToLambda extends j_2 implements l_2 {
    public final GradeIconTileDialogFragment fragment;

    public GradeScrollToLambda(GradeIconTileDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public Object invoke(Object value) {
        // The value must be a Number, or this throws ClassCastException; intValue truncates wider
        // types.
        int scrollY = ((Number) value).intValue();
        // Scrolls vertically only; x stays 0.
        fragment.binding.scrollView.smoothScrollTo(0, scrollY);
        return k_2.a;
    }
}

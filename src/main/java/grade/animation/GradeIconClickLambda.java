package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView;

import functions.a_2;
import functions.l_2;
import ha.j_2;
import w9.k_2;

public final class GradeIconClickLambda extends j_2 implements a_2 {
    public final GradeIconTileView tileView;
    public final GradeIconView iconView;

    public GradeIconClickLambda(GradeIconTileView tileView, GradeIconView iconView) {
        super(0);
        this.tileView = tileView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public Object invoke() {
        l_2<GradeIconView, k_2> function;
        // The handler is read at click time, so one set after the icons were built still applies.
        // When it is null the click is dropped.
        function = tileView.getOnIconClicked();
        if (function != null) {
            function.invoke(iconView);
        }
        return k_2.a;
    }
}

package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;

import functions.a_2;
import ha.j_2;

public final class GradeTileViewLambda extends j_2 implements a_2 {
    public final GradeIconTileView tileView;

    public GradeTileViewLambda(GradeIconTileView tileView) {
        super(0);
        this.tileView = tileView;
    }

    @Override
    @NonNull
    public Object invoke() {
        // Returns GradeIconTileView.countLines for the captured tile as the lambda result.
        return GradeIconTileView.countLines(tileView);
    }
}

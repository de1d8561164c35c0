package grade.animation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView;

import app.model.GradeInfo;
import functions.a_2;
import ha.j_2;
import java.util.ArrayList;
import x9.r_2;

public final class GradeIconsBuildLambda extends j_2 implements a_2 {
    public final GradeIconTileView tileView;

    public GradeIconsBuildLambda(GradeIconTileView tileView) {
        super(0);
        this.tileView = tileView;
    }

    @Override
    @NonNull
    public Object invoke() {
        ArrayList<GradeIconView> list = new ArrayList<>();
        GradeIconViewModel viewModel = tileView.viewModel;
        // Builds one icon per grade; an empty grades list gives an empty result.
        for (GradeInfo grade : viewModel.grades) {
            Context context = tileView.getContext();
            GradeIconView view = new GradeIconView(context, null, 0, 6);
            view.setGrade(grade);
            view.setOnClicked(new GradeIconClickLambda(tileView, view));
            list.add(view);
            // Each icon is inserted at index 0, so the container holds them in reverse grade order
            // while the returned list keeps grade order.
            tileView.binding.iconContainer.addView(view, 0);
        }
        return r_2.q0(list);
    }
}

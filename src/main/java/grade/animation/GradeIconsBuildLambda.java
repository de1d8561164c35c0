/*
 * Builds one GradeIconView for each grade in the tile view's view model, in list order. Each icon
 * gets its grade and a click handler bound to that icon. Every new icon is also inserted at index
 * 0 of the binding's root layout, so the layout holds the icons in reverse order while the
 * returned list keeps model order.
 */
package grade.animation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView;

import app.model.GradeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GradeIconsBuildLambda extends Lambda<List<GradeIconView>> implements Function0<List<GradeIconView>> {
    public final GradeIconTileView tileView;

    public GradeIconsBuildLambda(GradeIconTileView tileView) {
        super(0);
        this.tileView = tileView;
    }

    @Override
    @NonNull
    public List<GradeIconView> invoke() {
        ArrayList<GradeIconView> list = new ArrayList<>();
        GradeIconViewModel viewModel = tileView.viewModel;
        for (GradeInfo grade : viewModel.grades) {
            Context context = tileView.getContext();
            GradeIconView view = new GradeIconView(context, null, 0);
            view.setGrade(grade);
            view.setOnClicked(new GradeIconClickLambda(tileView, view));
            list.add(view);
            tileView.binding.root.addView(view, 0);
        }
        // Returns a read-only copy of the working list. An empty grades list gives an empty result
        // and adds no views.
        return CollectionsKt.toList(list);
    }
}

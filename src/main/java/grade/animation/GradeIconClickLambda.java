/*
 * A click handler bound to one icon. When invoked, it reads the tile view's current onIconClicked
 * callback and passes it the captured icon view, and does nothing if no callback is set. Because
 * the callback is read at click time, one set after the icon was built is still used.
 */
package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GradeIconClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public final GradeIconTileView tileView;
    public final GradeIconView iconView;

    public GradeIconClickLambda(GradeIconTileView tileView, GradeIconView iconView) {
        super(0);
        this.tileView = tileView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public Unit invoke() {
        Function1<GradeIconView, Unit> function;
        function = tileView.getOnIconClicked();
        if (function != null) {
            function.invoke(iconView);
        }
        return Unit.INSTANCE;
    }
}

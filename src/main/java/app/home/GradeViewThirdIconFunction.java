/*
 * Zero-argument function that returns the third icon view from the given GradeView's binding,
 * reading the binding each time it is invoked.
 */
package app.home;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.GradeView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradeViewThirdIconFunction extends Lambda implements Function0 {
    public final GradeView $gradeView;

    public GradeViewThirdIconFunction(GradeView gradeView) {
        super(0);
        this.$gradeView = gradeView;
    }

    @Override
    public Object invoke() {
        return this.$gradeView.binding.thirdIcon;
    }
}

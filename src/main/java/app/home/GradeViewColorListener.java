/*
 * Color-change listener that passes each new color scheme to the given GradeView's setViewColor,
 * so the grade view follows the current theme.
 */
package app.home;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.GradeView;

import theme.ColorChangeListener;
import theme.ColorSelector;

public final class GradeViewColorListener implements ColorChangeListener {
    public final GradeView $gradeView;

    public GradeViewColorListener(GradeView gradeView) {
        this.$gradeView = gradeView;
    }

    @Override // theme.ColorChangeListener
    public void onColorChanged(ColorSelector.ColorScheme scheme) {
        this.$gradeView.setViewColor(scheme);
    }
}

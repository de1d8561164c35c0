/*
 * Color-change listener that passes each new scheme to the given HomePuzzleItemView's
 * setViewColor, so the puzzle item recolors whenever the theme's scheme changes.
 */
package app.home;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

import theme.ColorChangeListener;
import theme.ColorSelector;

public final class PuzzleItemColorListener implements ColorChangeListener {
    public final HomePuzzleItemView $itemView;

    public PuzzleItemColorListener(HomePuzzleItemView homePuzzleItemView) {
        this.$itemView = homePuzzleItemView;
    }

    @Override // theme.ColorChangeListener
    public void onColorChanged(ColorSelector.ColorScheme scheme) {
        this.$itemView.setViewColor(scheme);
    }
}

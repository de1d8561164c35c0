/*
 * A color observer that forwards each new scheme to a stats card through setViewColor. A null
 * scheme fails the parameter check before the card is touched.
 */
package app.ui.animation;

import com.melvanex.sudoku.kingdom.ui.view.StatsCardView;

import theme.ColorChangeListener;
import theme.ColorSelector;

import kotlin.jvm.internal.Intrinsics;

public final class StatsColorListener implements ColorChangeListener {
    public final StatsCardView statsCard;

    public StatsColorListener(StatsCardView statsCard) {
        this.statsCard = statsCard;
    }

    @Override
    public void onColorChanged(ColorSelector.ColorScheme colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.statsCard.setViewColor(colors);
    }
}

/*
 * Forwards each color scheme change from the ColorChangeListener callback to the held
 * DailyCalendarView's setViewColor, after rejecting a null scheme, so the calendar is recolored
 * whenever the selected scheme changes.
 */
package app.daily;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarView;

import theme.ColorChangeListener;
import theme.ColorSelector;
import kotlin.jvm.internal.Intrinsics;

public final class DailyCalendarViewColorListener implements ColorChangeListener {

    public final DailyCalendarView calendarView;

    public DailyCalendarViewColorListener(DailyCalendarView dailyCalendarView) {
        this.calendarView = dailyCalendarView;
    }

    @Override
    public void onColorChanged(ColorSelector.ColorScheme colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.calendarView.setViewColor(colors);
    }
}

package app.daily;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarView;

import app.color.ColorChangeListener;
import app.color.ColorSelector;

/**
 * Passes every new color scheme straight to the calendar view so it can recolor itself.
 */
public final class DailyCalendarViewColorListener implements ColorChangeListener {

    public final DailyCalendarView calendarView;

    public DailyCalendarViewColorListener(DailyCalendarView dailyCalendarView) {
        this.calendarView = dailyCalendarView;
    }

    @Override
    public void onColorsChanged(ColorSelector.ColorScheme colors) {
        y1.c_2.k(colors, "colors");
        this.calendarView.setViewColor(colors);
    }
}

package app.daily;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Passes a button click on to the day's onClick listener with the day number. Clicks are ignored
 * while the button is disabled or when no listener is set.
 */
public final class DayClickHandler extends ha.j_2 implements ga.l_2 {
    public final CalendarDayView dayView;

    public DayClickHandler(CalendarDayView calendarDayView) {
        super(1);
        this.dayView = calendarDayView;
    }

    @Override
    public Object invoke(Object obj) {
        SoundEffectButton soundEffectButton = (SoundEffectButton) obj;
        y1.c_2.k(soundEffectButton, "it");
        if (soundEffectButton.isEnabled()) {
            ga.l_2<Integer, w9.k_2> onClick = this.dayView.getOnClick();
            if (onClick != null) {
                onClick.invoke(Integer.valueOf(this.dayView.getDay()));
            }
        }
        return w9.k_2.a;
    }
}

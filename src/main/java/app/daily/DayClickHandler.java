/*
 * Click callback attached to each CalendarDayView's button. When the clicked button is enabled, it
 * reads the day view's current onClick and passes it the day number. updateViewState enables the
 * button only for playable days, so clicks on other days are dropped here.
 */
package app.daily;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayClickHandler extends Lambda<Unit> implements Function1<SoundEffectButton, Unit> {
    public final CalendarDayView dayView;

    public DayClickHandler(CalendarDayView calendarDayView) {
        super(1);
        this.dayView = calendarDayView;
    }

    @Override
    public Unit invoke(SoundEffectButton soundEffectButton) {
        Intrinsics.checkNotNullParameter(soundEffectButton, "it");
        if (soundEffectButton.isEnabled()) {
            Function1<Integer, Unit> onClick = this.dayView.getOnClick();
            if (onClick != null) {
                onClick.invoke(Integer.valueOf(this.dayView.getDay()));
            }
        }
        return Unit.INSTANCE;
    }
}

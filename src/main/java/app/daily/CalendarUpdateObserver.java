package app.daily;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.calendar.CalendarUtils;
import app.log.Logger;
import app.ui.grade.CompletedPuzzlesFragment;

import java.util.Calendar;
import java.util.List;

/**
 * kind 0 handles a MonthlyFragment puzzle list update; any other kind makes a
 * CompletedPuzzlesFragment repopulate its views and ignore the value. owner must match kind.
 */
public final class CalendarUpdateObserver implements Observer {
    public final int kind;
    public final Object owner;

    public CalendarUpdateObserver(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MonthlyFragment monthlyFragment = (MonthlyFragment) this.owner;
                List list = (List) obj;
                int i = MonthlyFragment.DEFAULT_VALUE;
                y1.c_2.k(monthlyFragment, "this$0");
                StringBuilder append = new StringBuilder().append("puzzle list is updated:");
                Calendar calendar = monthlyFragment.displayedMonth;
                // displayedMonth must be set before the first update arrives; if it is null, the
                // call throws before the list is applied.
                if (calendar != null) {
                    Logger.log(append.append(CalendarUtils.toYearMonthString(calendar)).append(" -> ").append(list.size()).toString());
                    monthlyFragment.updatePuzzleStatuses(list);
                    return;
                } else {
                    y1.c_2.I("yearMonth");
                    throw null;
                }
            default:
                CompletedPuzzlesFragment completedPuzzlesFragment = (CompletedPuzzlesFragment) this.owner;
                Integer num = (Integer) obj;
                int i2 = CompletedPuzzlesFragment.defaultIndex;
                y1.c_2.k(completedPuzzlesFragment, "this$0");
                // The observed value is not used; any change triggers a full repopulate.
                completedPuzzlesFragment.populateViews();
                return;
        }
    }
}

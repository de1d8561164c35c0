/*
 * One LiveData observer class serves two fragments, chosen by kind. Kind 0 treats the value as a
 * puzzle list for a MonthlyFragment, logs the fragment's year-month and the list size, and passes
 * the list to updatePuzzleStatuses. Any other kind makes a CompletedPuzzlesFragment rebuild its
 * views and ignores the value.
 */
package app.daily;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import calendar.CalendarUtils;
import logging.Logger2;
import app.ui.grade.CompletedPuzzlesFragment;

import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarUpdateObserver implements Observer {
    public final int kind;
    public final Object owner;

    /**
     * onChanged casts owner without checking, so the fragment passed in must be of the class that
     * kind selects.
     */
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
                Intrinsics.checkNotNullParameter(monthlyFragment, "this$0");
                StringBuilder append = new StringBuilder().append("puzzle list is updated:");
                Calendar calendar = monthlyFragment.yearMonth;
                // yearMonth must be set before the first list arrives. If it is null, this throws
                // before logging or updating.
                if (calendar != null) {
                    Logger2.log(append.append(CalendarUtils.formatYearMonth(calendar)).append(" -> ").append(list.size()).toString());
                    monthlyFragment.updatePuzzleStatuses(list);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("yearMonth");
                    throw null;
                }
            default:
                CompletedPuzzlesFragment completedPuzzlesFragment = (CompletedPuzzlesFragment) this.owner;
                Integer num = (Integer) obj;
                int i2 = CompletedPuzzlesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(completedPuzzlesFragment, "this$0");
                completedPuzzlesFragment.populateViews();
                return;
        }
    }
}

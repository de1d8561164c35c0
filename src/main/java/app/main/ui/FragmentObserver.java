/*
 * Routes LiveData updates to one of four fragments, with kind choosing both the handler and the
 * fragment type that target is cast to. Kind 0 bounces and fades a label on the main screen in or
 * out. Kind 1 picks the earliest unfinished daily challenge in a monthly view. Kind 2 redraws a
 * completed-puzzles list. Any other kind starts a puzzle refresh in the background. The fragment
 * passed in must match the kind, or the cast in onChanged throws ClassCastException on the first
 * update.
 */
package app.main.ui;

import android.animation.ObjectAnimator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.daily.MonthlyFragment;
import app.daily.NotAcquiredPredicate;

import app.ui.binding.ColorPaletteScreenBinding;

import calendar.CalendarUtils;

import app.database.entity.Puzzle;

import app.ui.grade.CompletedPuzzlesFragment;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import logging.Logger2;

import app.puzzle.PuzzleRefreshContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The kind is fixed for the observer's life; one instance serves exactly one fragment and one
     * stream.
     */
    public FragmentObserver(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.target;
                Boolean bool = (Boolean) obj;
                int startPage = MainFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // True starts an endless bob of 8 px on the label and fades it in over 150 ms;
                // false fades it out and only then hides it.
                if (bool.booleanValue()) {
                    ColorPaletteScreenBinding binding = mainFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.label, "translationY", 8.0f);
                    animator.setDuration(800L);
                    // -1 repeats forever and mode 2 reverses each pass, so the label moves down
                    // and back without a jump.
                    animator.setRepeatCount(-1);
                    animator.setRepeatMode(2);
                    animator.start();
                    ColorPaletteScreenBinding binding2 = mainFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label is made visible (0) before the fade-in, because an alpha change
                    // alone does not show a view that is gone.
                    binding2.label.setVisibility(0);
                    ColorPaletteScreenBinding binding3 = mainFragment.binding;
                    if (binding3 != null) {
                        binding3.label.animate().alpha(1.0f).setDuration(150L).start();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ColorPaletteScreenBinding binding4 = mainFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The end action reads binding without the uninitialized check, so it relies on
                // binding still being set when the 150 ms fade ends; visibility 8 removes the
                // label from layout.
                binding4.label.animate().alpha(0.0f).setDuration(150L).withEndAction(() -> mainFragment.binding.label.setVisibility(8)).start();
                return;
            case 1:
                MonthlyFragment monthlyFragment = (MonthlyFragment) this.target;
                List list = (List) obj;
                int defaultValue = MonthlyFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(monthlyFragment, "this$0");
                StringBuilder message = new StringBuilder();
                message.append("daily challenge list is updated. :");
                Calendar calendar = monthlyFragment.yearMonth;
                // yearMonth must be set before the list arrives, otherwise logging alone
                // throws.
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearMonth");
                    throw null;
                }
                message.append(CalendarUtils.formatYearMonth(calendar));
                message.append(" -> ");
                message.append(list.size());
                Logger2.log(message.toString());
                // A finished month selects no day (0), so the pending-challenge search below never
                // runs on a list where every image is acquired.
                if (monthlyFragment.getViewModel().isComplete()) {
                    monthlyFragment.selectedDay = 0;
                    return;
                }
                // first challenge in sorted order whose image has not been acquired yet
                Object firstPending = null;
                Iterator it = CollectionsKt.sortedWith(list, new NotAcquiredPredicate()).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // A null acquired index marks a challenge still to be played; the loop
                        // stops at the first one so the earliest in sorted order wins.
                        if (((DailyChallenge) next).getAcquiredImageIndex() == null) {
                            firstPending = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // An incomplete month whose list has no pending challenge, an empty list included,
                // throws here instead of leaving the selection unchanged.
                if (firstPending == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Calendar instance = Calendar.getInstance();
                instance.setTime(((DailyChallenge) firstPending).getChallengeDate());
                // Only the day of month is kept: a challenge dated on the 7th makes selectedDay 7.
                int minimumDay = CalendarUtils.dayOfMonth(instance);
                StringBuilder dayMessage = new StringBuilder();
                dayMessage.append("minimum day:");
                Calendar calendar2 = monthlyFragment.yearMonth;
                if (calendar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearMonth");
                    throw null;
                }
                dayMessage.append(CalendarUtils.formatYearMonth(calendar2));
                dayMessage.append(" -> ");
                dayMessage.append(minimumDay);
                Logger2.log(dayMessage.toString());
                monthlyFragment.selectedDay = minimumDay;
                monthlyFragment.startDayAnimation();
                // Statuses are refreshed only when the puzzle list has already loaded; otherwise
                // the puzzles observer is left to do it.
                List<Puzzle> value = monthlyFragment.getViewModel().puzzles.getValue();
                if (value != null) {
                    monthlyFragment.updatePuzzleStatuses(value);
                    return;
                }
                return;
            case 2:
                CompletedPuzzlesFragment completedPuzzlesFragment = (CompletedPuzzlesFragment) this.target;
                Integer num = (Integer) obj;
                int defaultIndex = CompletedPuzzlesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(completedPuzzlesFragment, "this$0");
                // The emitted number is not read; any change just rebuilds the views.
                completedPuzzlesFragment.populateViews();
                return;
            default:
                PuzzleFragment puzzleFragment = (PuzzleFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                int puzzleDefault = PuzzleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(puzzleFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2.booleanValue()) {
                    // Touch is blocked before the coroutine starts so no input reaches the puzzle
                    // while the refresh runs on the IO dispatcher; the continuation given the
                    // fragment is the code left to act on it afterwards.
                    puzzleFragment.getMainActivity().setTouchBlocked(true);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PuzzleRefreshContinuation(puzzleFragment, null));
                    return;
                }
                return;
        }
    }
}

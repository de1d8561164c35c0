/*
 * Starts the pulse on one day of a DailyCalendarDateView and asks every other animating day to
 * stop. The body walks getDays() in order and treats index day - 1 as the target, so day is
 * 1-based: day 5 targets the fifth view, at index 4. The target starts only if it is playable and
 * not already animating. Each other animating day gets animationPending, which
 * DayAnimationListener acts on at that day's next repeat. The loop has no suspension point and
 * runs to the end in one call.
 */
package app.daily;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarDateView;

import logging.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarDateView$startDayAnimation$1", f = "DailyCalendarDateView.kt", l = {}, m = "invokeSuspend")
public final class StartDayAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyCalendarDateView view;
    public final int day;

    public StartDayAnimationCoroutine(DailyCalendarDateView dailyCalendarDateView, int i, Continuation<? super StartDayAnimationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.view = dailyCalendarDateView;
        this.day = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartDayAnimationCoroutine(this.view, this.day, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((StartDayAnimationCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = 0;
        for (Object obj2 : this.view.getDays()) {
            int i2 = i + 1;
            // i can go negative only if the count overflows int, and in that case this throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CalendarDayView dayView = (CalendarDayView) obj2;
            if (i == this.day - 1) {
                // A day that is already animating is left as it is, including any stop already
                // requested for it.
                if (!dayView.getAnimating() && dayView.getPlayable()) {
                    dayView.animating = true;
                    // Clears any leftover stop request, so the new pulse is not cut off at its
                    // first repeat.
                    dayView.animationPending = false;
                    FrameLayout frameLayout = dayView.binding.root;
                    frameLayout.clearAnimation();
                    Animation loadAnimation = AnimationUtils.loadAnimation(frameLayout.getContext(), R.anim.daily_day_pulse);
                    loadAnimation.setAnimationListener(new DayAnimationListener(dayView));
                    frameLayout.startAnimation(loadAnimation);
                    // The Lottie overlay plays only on days not yet played, looping (-1) until
                    // DayAnimationListener cancels it. Playing and Completed days pulse without
                    // it.
                    if (Intrinsics.areEqual(dayView.status, PuzzleStatus.NotPlay.INSTANCE)) {
                        LottieAnimationView lottieAnimationView = dayView.binding.animationView;
                        lottieAnimationView.setVisibility(0);
                        lottieAnimationView.setRepeatCount(-1);
                        lottieAnimationView.playAnimation();
                    }
                    Logger2.log(new StringBuilder("start animation. day -> ").append(dayView.day).toString());
                }
            } else if (dayView.getAnimating()) {
                // Other running days stop at their next repeat.
                dayView.animationPending = true;
            }
            i = i2;
        }
        return Unit.INSTANCE;
    }
}

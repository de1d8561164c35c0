/*
 * Coroutine body run on a number button's long tap: it calls the button's onLongTap callback, then
 * gives a 50 ms vibration through the application's vibrator. It has no suspension points, so one
 * invokeSuspend call runs it to completion. invoke builds a fresh instance bound to the same
 * button via create and runs it with Unit as the resume value.
 */
package app.popup.menu;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.melvanex.sudoku.kingdom.SudokuApplication;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton$longTap$1",
        f = "NumberButton.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NumberButtonLongTapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NumberButton this$0;

    // Arity 2 matches the scope and continuation that invoke takes.
    public NumberButtonLongTapAction(NumberButton numberButton, Continuation<? super NumberButtonLongTapAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = numberButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NumberButtonLongTapAction(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback runs first, so it still runs when the vibrator is unset and an exception
        // follows.
        this.this$0.getOnLongTap().invoke();
        SudokuApplication.Companion companion = SudokuApplication.Companion;
        SudokuApplication app = SudokuApplication.getInstance();
        // Without an application instance the tap gets no vibration.
        if (app != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                // An amplitude of -1 is the platform's default amplitude.
                VibrationEffect effect = VibrationEffect.createOneShot(50L, -1);
                Vibrator vibrator = app.vibrator;
                // An unset vibrator throws instead of being skipped.
                if (vibrator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vibrator");
                    throw null;
                }
                vibrator.vibrate(effect);
            } else {
                Vibrator vibrator = app.vibrator;
                if (vibrator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vibrator");
                    throw null;
                }
                // Before API 26, the duration-only overload gives the same 50 ms.
                vibrator.vibrate(50L);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((NumberButtonLongTapAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

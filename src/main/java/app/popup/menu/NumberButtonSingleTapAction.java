/*
 * Coroutine body run on a number button's single tap; it only calls the button's onSingleTap
 * callback and completes with Unit, never suspending.
 */
package app.popup.menu;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton$singleTap$1",
        f = "NumberButton.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NumberButtonSingleTapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NumberButton this$0;

    // Arity 2 covers the scope and continuation passed to invoke.
    public NumberButtonSingleTapAction(NumberButton numberButton, Continuation<? super NumberButtonSingleTapAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = numberButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NumberButtonSingleTapAction(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.this$0.getOnSingleTap().invoke();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each invoke makes a new instance through create, so no state carries over between taps,
        // and runs it at once with Unit as the resume value.
        return ((NumberButtonSingleTapAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

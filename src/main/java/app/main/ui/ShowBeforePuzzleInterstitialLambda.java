/*
 * Kotlin suspend lambda of two arguments whose body only runs onComplete and returns Unit. create
 * makes a fresh copy bound to the same callback and a new continuation. invoke chains create with
 * invokeSuspend, so each call runs the body once.
 */
package app.main.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.MainViewPagerFragment$showBeforePuzzleInterstitial$1$1", f = "MainViewPagerFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowBeforePuzzleInterstitialLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onComplete;

    public ShowBeforePuzzleInterstitialLambda(Function0<Unit> onComplete, Continuation<? super ShowBeforePuzzleInterstitialLambda> $completion) {
        super(2, (Continuation) $completion);
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object $this$create, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) (new ShowBeforePuzzleInterstitialLambda(this.onComplete, (Continuation) $completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument goes to create but is never stored, so the body never depends on it.
        return ((ShowBeforePuzzleInterstitialLambda) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown here, before onComplete, so the callback runs only when the
        // resumed value is not a failure.
        ResultKt.throwOnFailure($result);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Suspendable block that reads the crown count from the view model's crown repository and returns
 * it boxed as an Integer. The coroutine machinery calls invoke with a scope and a continuation.
 * invoke builds a fresh instance through create and runs invokeSuspend on it once, so each launch
 * reads the repository anew. The body never suspends, so the result comes back in a single step.
 */
package app.puzzle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$crownCount$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class CrownCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose crownRepository is read; create passes it to every new instance.
    public final PuzzleViewModel viewModel;

    public CrownCountCoroutine(PuzzleViewModel puzzleViewModel, Continuation<? super CrownCountCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = puzzleViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CrownCountCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CrownCountCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure. Otherwise the value is ignored, because
        // the body never suspends and has nothing to resume with.
        ResultKt.throwOnFailure(obj);
        return new Integer(this.viewModel.crownRepository.getCrownCount());
    }
}

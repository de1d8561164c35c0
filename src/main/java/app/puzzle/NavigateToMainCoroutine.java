/*
 * Suspend lambda that navigates from the puzzle screen back to the main screen with a finished
 * puzzle's result. create builds a fresh copy bound to a new continuation, and invoke builds such
 * a copy and runs its body at once. The body never suspends, so the navigation happens in one step
 * on the dispatcher the coroutine is launched on.
 */
package app.puzzle;

import androidx.navigation.NavController;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$closePuzzleForCompleted$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class NavigateToMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController controller;
    public final PuzzleResult result;

    public NavigateToMainCoroutine(NavController navController, PuzzleResult puzzleResult, Continuation<? super NavigateToMainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = navController;
        this.result = puzzleResult;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        NavigateToMainCoroutine coroutine = new NavigateToMainCoroutine(this.controller, this.result, continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit, so the call returns Unit rather than a suspension
        // marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NavigateToMainCoroutine(this.controller, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resumed value is a failure; Unit passes.
        ResultKt.throwOnFailure(obj);
        NavController navController = this.controller;
        PuzzleResult puzzleResult = this.result;
        // 2 & 1 is 0, so navResult is always the stored result.
        PuzzleResult navResult = (2 & 1) != 0 ? null : puzzleResult;
        // The push-notification type is always null on this path.
        navController.navigate(new ActionBackToMainDirections(navResult, (String) null));
        return Unit.INSTANCE;
    }
}

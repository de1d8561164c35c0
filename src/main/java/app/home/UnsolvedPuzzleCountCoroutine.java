/*
 * Coroutine body that counts non-daily puzzles with status NotPlay or Playing through the stage
 * repository's DAO and returns the count boxed as an Integer. It never suspends, so the count
 * comes back from the first call.
 */
package app.home;

import com.melvanex.sudoku.kingdom.database.PuzzleStatus;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.home.HomeViewModel$unsolvedPuzzleCount$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class UnsolvedPuzzleCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel this$0;

    public UnsolvedPuzzleCountCoroutine(HomeViewModel homeViewModel, Continuation<? super UnsolvedPuzzleCountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnsolvedPuzzleCountCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each call builds a fresh instance through create, so no state carries over from an
        // earlier run.
        return ((UnsolvedPuzzleCountCoroutine) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the two listed statuses are counted; a puzzle with any other status is left out.
        return new Integer(this.this$0.getStageRepository().dao.countNonDailyByStatuses(CollectionsKt.listOf(new PuzzleStatus[]{PuzzleStatus.NotPlay.INSTANCE, PuzzleStatus.Playing.INSTANCE})));
    }
}

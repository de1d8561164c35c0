/*
 * Suspend block that DailyChallengeViewModel's constructor runs through runBlocking on the IO
 * dispatcher. It returns the result of repository.getMonths(), which the constructor casts to a
 * list of DailyChallengeMonth. invoke builds a fresh instance through create for the given
 * continuation and runs its body with Unit. The body first rethrows any failure carried in the
 * incoming result.
 */
package app.daily;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeViewModel$getMonthsList$displayedDailyChallenges$1", f = "DailyChallengeViewModel.kt", l = {}, m = "invokeSuspend")
public final class DisplayedDailyChallengesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyChallengeViewModel viewModel;

    public DisplayedDailyChallengesCoroutine(DailyChallengeViewModel dailyChallengeViewModel, Continuation<? super DisplayedDailyChallengesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = dailyChallengeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DisplayedDailyChallengesCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((DisplayedDailyChallengesCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A plain call with no suspension point, so the block finishes in a single invokeSuspend.
        return this.viewModel.repository.getMonths();
    }
}

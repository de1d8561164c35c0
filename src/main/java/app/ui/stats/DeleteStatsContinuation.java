/*
 * Coroutine body that clears the play history and then recomputes the stats row for every stats
 * type. The coroutine machinery calls create to get a fresh instance bound to the same view model,
 * and invokeSuspend then does the work. The body has no suspension point, so it finishes in one
 * call.
 */
package app.ui.stats;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.database.StatsUpdater;

import app.database.entity.StatsType;

import kotlin.jvm.functions.Function2;

import puzzle.repository.HistoryRepository;
import puzzle.repository.StatsRepository;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.stats.StatsViewModel$deleteStats$1", m = "invokeSuspend", f = "StatsViewModel.kt", l = {})
public final class DeleteStatsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatsViewModel viewModel;

    public DeleteStatsContinuation(StatsViewModel viewModel, Continuation<? super DeleteStatsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Ignores the scope and runs a fresh copy to completion at once, returning Unit instead of
        // a suspension marker.
        DeleteStatsContinuation deleteStatsContinuation = new DeleteStatsContinuation(this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        deleteStatsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any data is touched.
        ResultKt.throwOnFailure(obj);
        // Deleting first means each updateStats call below works from the history as it is after
        // the deletion.
        this.viewModel.historyRepository.dao.deleteAll();
        StatsViewModel statsViewModel = this.viewModel;
        HistoryRepository historyRepository = statsViewModel.historyRepository;
        StatsRepository statsRepository = statsViewModel.statsRepository;
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepo");
        Intrinsics.checkNotNullParameter(statsRepository, "statsRepo");
        // Covers every StatsType value, and updateStats skips any type that has no stats row.
        for (StatsType statsType : StatsType.values()) {
            StatsUpdater.updateStats(statsType, historyRepository, statsRepository);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteStatsContinuation(this.viewModel, (Continuation) continuation);
    }
}

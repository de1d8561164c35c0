package app.ui.stats;

import ba.e_2;
import ba.j_2;

import app.database.StatsUpdater;

import app.database.entity.StatsType;

import functions.p_2;

import puzzle.repository.HistoryRepository;
import puzzle.repository.StatsRepository;

import t3.v0;

import vc.b0_2;

import w9.k_2;

import y1.c_2;

import z9.d_2;

@e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.stats.StatsViewModel$deleteStats$1", m = "invokeSuspend", f = "StatsViewModel.kt", l = {})
public final class DeleteStatsContinuation extends j_2 implements p_2 {
    public final StatsViewModel viewModel;

    public DeleteStatsContinuation(StatsViewModel viewModel, d_2<? super DeleteStatsContinuation> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        b0_2 scope = (b0_2) obj;
        d_2 continuation = (d_2) obj2;
        DeleteStatsContinuation deleteStatsContinuation = new DeleteStatsContinuation(this.viewModel, continuation);
        k_2 unit = k_2.a;
        // Runs a fresh instance's body directly with the unit value and returns unit.
        deleteStatsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v0.I(obj);
        // The deletion must run before the loop, since updateStats reads history and would
        // otherwise write back the old totals.
        this.viewModel.historyRepository.dao.deleteAll();
        StatsViewModel statsViewModel = this.viewModel;
        HistoryRepository historyRepository = statsViewModel.historyRepository;
        StatsRepository statsRepository = statsViewModel.statsRepository;
        c_2.k(historyRepository, "historyRepo");
        c_2.k(statsRepository, "statsRepo");
        // Every StatsType is covered, including the daily one. Types without a stored row are
        // skipped inside updateStats.
        for (StatsType statsType : StatsType.values()) {
            StatsUpdater.updateStats(statsType, historyRepository, statsRepository);
        }
        return k_2.a;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new DeleteStatsContinuation(this.viewModel, (d_2) continuation);
    }
}

/*
 * View model for the stats screen. It builds the stats and history repositories over the app
 * database's DAOs, exposes all stats rows as live data, and starts their reset through
 * deleteStats.
 */
package app.ui.stats;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.melvanex.sudoku.kingdom.database.AppDatabase;

import app.data.dao.PuzzleDao;
import app.data.dao.PuzzleHistoryDao;
import app.data.dao.PuzzleStatsDao;

import app.database.entity.PuzzleStats;

import java.util.List;

import app.progress.GamePrefs;

import puzzle.repository.HistoryRepository;
import puzzle.repository.StatsRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StatsViewModel extends AndroidViewModel {
    public final HistoryRepository historyRepository;
    public final LiveData<List<PuzzleStats>> stats;
    public final StatsRepository statsRepository;

    public StatsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new GamePrefs(application);
        AppDatabase.Companion companion = AppDatabase.Companion;
        // statsRepository wraps the DAO from getSettingsDao and historyRepository wraps the one
        // from getStatsDao; both the stats list and the reset go through these two.
        PuzzleStatsDao settingsDao = companion.getInstance(application).getSettingsDao();
        PuzzleHistoryDao statsDao = companion.getInstance(application).getStatsDao();
        PuzzleDao historyDao = companion.getInstance(application).getHistoryDao();
        this.statsRepository = new StatsRepository(settingsDao);
        this.historyRepository = new HistoryRepository(statsDao);
        Intrinsics.checkNotNullParameter(historyDao, "dao");
        // The live query re-emits whenever the stats rows change, so the updates written by
        // deleteStats reach the screen without a reload.
        this.stats = this.statsRepository.dao.getAllLive();
    }

    /**
     * Empties the play history and recomputes every stats row from it, off the main thread; the
     * cards follow through stats.
     */
    public final void deleteStats() {
        // Runs on the IO dispatcher inside the view model scope, so the job is cancelled if the
        // view model is cleared before it starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteStatsContinuation(this, null));
    }
}

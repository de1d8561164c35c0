package app.ui.stats;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melvanex.sudoku.kingdom.database.AppDatabase;

import app.data.dao.PuzzleDao;
import app.data.dao.PuzzleHistoryDao;
import app.data.dao.PuzzleStatsDao;

import app.database.entity.PuzzleStats;

import java.util.List;

import app.progress.GamePrefs;

import puzzle.repository.HistoryRepository;
import puzzle.repository.StatsRepository;

import y1.c_2;

public final class StatsViewModel extends AndroidViewModel {
    public final HistoryRepository historyRepository;
    public final LiveData<List<PuzzleStats>> stats;
    public final StatsRepository statsRepository;

    public StatsViewModel(Application application) {
        super(application);
        c_2.k(application, "application");
        new GamePrefs(application);
        AppDatabase.Companion companion = AppDatabase.Companion;
        // The variable names do not match the DAO types: getSettingsDao gives the PuzzleStatsDao,
        // and getStatsDao gives the PuzzleHistoryDao.
        PuzzleStatsDao settingsDao = companion.getInstance(application).getSettingsDao();
        PuzzleHistoryDao statsDao = companion.getInstance(application).getStatsDao();
        PuzzleDao historyDao = companion.getInstance(application).getHistoryDao();
        this.statsRepository = new StatsRepository(settingsDao);
        this.historyRepository = new HistoryRepository(statsDao);
        c_2.k(historyDao, "dao");
        // stats is taken once, in the constructor, from getAllLive() and covers all PuzzleStats
        // rows.
        this.stats = this.statsRepository.dao.getAllLive();
    }
}

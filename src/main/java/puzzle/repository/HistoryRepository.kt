package puzzle.repository

import androidx.annotation.WorkerThread
import app.data.dao.PuzzleHistoryDao
import app.database.entity.PuzzleHistory
import com.melvanex.sudoku.kingdom.database.PuzzleLevel

/**
 * Play history: one row per start of a puzzle, finished when its end time is set.
 */
class HistoryRepository(
    @JvmField val dao: PuzzleHistoryDao,
) {

    /**
     * The latest row of the puzzle that was not canceled, or null.
     */
    @WorkerThread
    fun getHistory(puzzleId: Int): PuzzleHistory? {
        return dao.findLatestByPuzzleId(puzzleId)
    }

    @WorkerThread
    fun findCompletedByLevel(level: PuzzleLevel): List<PuzzleHistory> {
        return dao.findCompletedByLevel(level)
    }

    @WorkerThread
    fun countByLevel(level: PuzzleLevel): Int {
        return dao.countByLevel(level)
    }
}

/*
 * Runs StatsUpdater and the challenge-month queries against an in-memory Room database that is
 * closed after each test. The first test writes a zero row for each StatsType and inserts history
 * rows through the history repository's dao. It then recomputes chosen types and reads each row
 * back as start count, clear count, average and best. The second test inserts four months across a
 * year boundary and checks which of them are displayed.
 */
package app.database

import androidx.room.Room
import app.database.entity.DailyChallengeMonth
import app.database.entity.PuzzleHistory
import app.database.entity.PuzzleStats
import app.database.entity.StatsType
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import puzzle.repository.HistoryRepository
import puzzle.repository.StatsRepository
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StatsAndMonthsTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val history = HistoryRepository(db.getStatsDao())
    private val stats = StatsRepository(db.getSettingsDao())

    @After
    fun close() = db.close()

    // Room refuses the main thread, which is the test's thread under Robolectric.
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Each call inserts one row for puzzle 1 of the standard type, started now; when unfinished,
     * its end time is null.
     */
    private fun played(level: PuzzleLevel, playtime: Int, finished: Boolean, canceled: Boolean = false, daily: Boolean = false) =
        history.dao.insert(PuzzleHistory(0, 1, PuzzleType.Standard, level, Date(), if (finished) Date() else null, playtime, daily, canceled))

    private fun row(type: StatsType) = stats.dao.findByType(type).let { listOf(it.startCount, it.clearCount, it.averagePlaytime, it.bestPlaytime) }

    @Test
    fun finishedGamesRecomputeTheirLevelAndDeletingZeroesEveryRow() = io {
        // row() reads a row for every type, so each type gets its zero row first.
        StatsType.values().forEach { stats.dao.insert(PuzzleStats(it, 0, 0, 0, 0)) }
        played(PuzzleLevel.Easy, 120, finished = true)
        played(PuzzleLevel.Easy, 90, finished = true)
        played(PuzzleLevel.Easy, 30, finished = false)
        played(PuzzleLevel.Easy, 10, finished = false, canceled = true)
        played(PuzzleLevel.Hard, 300, finished = true)
        played(PuzzleLevel.Normal, 200, finished = true, daily = true)

        StatsUpdater.updateStats(StatsType.EASY, history, stats)
        StatsUpdater.updateStats(StatsType.DAILY_CHALLENGE, history, stats)
        // started counts unfinished and canceled games; average and best are over the cleared ones
        assertEquals(listOf(4, 2, 105, 90), row(StatsType.EASY))
        assertEquals(listOf(1, 1, 200, 200), row(StatsType.DAILY_CHALLENGE))
        // Hard was played but not recomputed, so its row keeps the zeros written at the start.
        assertEquals(listOf(0, 0, 0, 0), row(StatsType.HARD))

        history.dao.deleteAll()
        // With no history left, recomputing every type must give zeros rather than fail on an
        // empty set of cleared games.
        StatsType.values().forEach { StatsUpdater.updateStats(it, history, stats) }
        StatsType.values().forEach { assertEquals(listOf(0, 0, 0, 0), row(it)) }
    }

    @Test
    fun monthsUpToTheCurrentOneAreShownAcrossAYearBoundary() = io {
        val dao = db.getChallengeDao()
        listOf(2026 to 11, 2026 to 12, 2027 to 1, 2027 to 2).forEach { (y, m) -> dao.insert(DailyChallengeMonth(0, y, m, 0, false)) }
        // November and December 2026 count as up to January 2027; February 2027 alone stays
        // hidden.
        dao.markDisplayedUpTo(2027, 1)
        assertEquals(listOf(2026 to 11, 2026 to 12, 2027 to 1), dao.getDisplayedMonths().map { it.year to it.month })
    }
}

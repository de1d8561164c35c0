/*
 * Wraps PuzzleDao to save puzzles, count and observe them, pick a random open puzzle, and reset a
 * puzzle left in play. Observing methods hand back the DAO's Flows unchanged. The suspend methods
 * take only the first emission of a DAO Flow through firstOrNull. A private Flow adapter turns
 * each emitted list of puzzles into a list of their ids for getRandomPuzzle.
 */
package puzzle.repository

import androidx.annotation.WorkerThread
import app.data.dao.PuzzleDao
import app.database.entity.Puzzle
import app.progress.StageSelector
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlin.random.Random

class PuzzleRepository(
    @JvmField val dao: PuzzleDao,
) {

    @WorkerThread
    fun savePuzzles(data: List<Puzzle>) {
        return dao.insertAll(data)
    }

    /**
     * A null id counts every puzzle; otherwise only puzzles in that daily challenge are counted.
     */
    @WorkerThread
    fun countPuzzles(dailyChallengeId: Int?): Int {
        return if (dailyChallengeId == null) {
            dao.count()
        } else {
            dao.countByDailyChallenge(dailyChallengeId)
        }
    }

    @WorkerThread
    fun observeCompletedTotal(): Flow<Int> {
        return dao.observeCountByStatus(PuzzleStatus.Completed)
    }

    /**
     * Unlike observeCompletedTotal, this counts completed puzzles through the DAO's daily query.
     */
    @WorkerThread
    fun observeCompletedCount(): Flow<Int> {
        return dao.observeDailyCountByStatus(PuzzleStatus.Completed)
    }

    @WorkerThread
    fun observePuzzle(puzzleId: Int): Flow<Puzzle?> {
        return dao.observeById(puzzleId)
    }

    @WorkerThread
    suspend fun getRandomPuzzle(currentStage: Int): Int? {
        val puzzleIds: MutableList<Int> = mutableListOf()

        StageSelector(currentStage).getUnlockedTypes().forEach { type ->
            type.getLevels().forEach { level ->
                val puzzles: List<Int>? = dao.observeByTypeLevelAndStatuses(
                    type.type,
                    level,
                    listOf(PuzzleStatus.NotPlay, PuzzleStatus.Playing)
                ).PuzzleIdFlow().firstOrNull()
                // firstOrNull gives null when a Flow completes without emitting, and that query
                // then adds nothing.
                if (puzzles != null) {
                    puzzleIds += puzzles
                }
            }
        }

        return if (puzzleIds.isNotEmpty()) {
            puzzleIds.random(Random.Default)
        } else {
            null
        }
    }

    @WorkerThread
    suspend fun cancelPlayingPuzzle(puzzleId: Int) {
        // A missing puzzle ends the call with nothing changed, and so does a puzzle in any status
        // other than Playing.
        val puzzle: Puzzle = dao.observeById(puzzleId).firstOrNull() ?: return
        if (puzzle.status == PuzzleStatus.Playing) {
            // Clears editing, memo and playtime along with the status, so the next start of this
            // puzzle begins from scratch.
            puzzle.status = PuzzleStatus.NotPlay
            puzzle.editing = ""
            puzzle.memo = ""
            puzzle.playtime = 0
            dao.update(puzzle)
        }
    }

    private fun Flow<List<Puzzle>>.PuzzleIdFlow(): Flow<List<Int>> {
        return PuzzleIdFlow(this)
    }

    /**
     * Maps each upstream list to its ids; each collect starts a new collection of the wrapped DAO
     * Flow, so nothing is shared between collectors.
     */
    private class PuzzleIdFlow(private val flow: Flow<List<Puzzle>>) : Flow<List<Int>> {

        override suspend fun collect(collector: FlowCollector<List<Int>>) {
            flow.collect(PuzzleIdCollector(collector))
        }

        class PuzzleIdCollector(private val collector: FlowCollector<List<Int>>) :
            FlowCollector<List<Puzzle>> {

            /**
             * Ids keep the order of the emitted puzzle list, and an empty list is forwarded as an
             * empty list.
             */
            override suspend fun emit(value: List<Puzzle>) {
                val puzzleIds = value.map {
                    it.puzzleId
                }
                collector.emit(puzzleIds)
            }
        }
    }
}

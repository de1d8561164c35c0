/*
 * Loads each shipped puzzle JSON asset and checks the puzzles it yields. The files with the _2
 * suffix load empty, and the regular files cover every type and level pair. Every puzzle starts
 * unplayed with a consistent grid.
 */
package loader

import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PuzzleJsonLoaderTest {

    @Test
    fun eachShippedFileLoadsAsNewPuzzlesOfEveryTypeAndLevel() {
        val context = RuntimeEnvironment.getApplication()
        val load = { name: String -> PuzzleJsonLoader.loadPuzzles(context, "json/$name.json") }
        listOf("puzzle_standard_2", "puzzle_other_2", "daily_challenge_puzzle_2").forEach { assertEquals(0, load(it).size) }

        val regular = load("puzzle_standard") + load("puzzle_other")
        val daily = load("daily_challenge_puzzle")
        // the first puzzle, id 1, is the one the home page starts with
        assertEquals(PuzzleType.Standard to PuzzleLevel.Easy, regular[0].type to regular[0].level)
        // The two regular files together hold twenty distinct type and level pairs.
        assertEquals(20, regular.map { it.type to it.level }.toSet().size)
        assertTrue(regular.none { it.dailyChallenge } && daily.all { it.dailyChallenge })
        (regular + daily).forEach { p ->
            assertEquals(PuzzleStatus.NotPlay, p.status)
            assertTrue(p.life > 0 && p.question.length == 81 && p.answer.length == 81)
            // Each given digit must equal the answer in the same cell, and 0 marks a blank. Both
            // strings hold 81 cells, one per square of the grid.
            assertTrue(p.question.indices.all { p.question[it] == '0' || p.question[it] == p.answer[it] })
        }
    }
}

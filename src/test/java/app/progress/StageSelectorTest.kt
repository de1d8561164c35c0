/*
 * Checks which puzzle types and levels StageSelector unlocks at a stage, and which puzzle it picks
 * for a stage. unlocked maps each unlocked type to its levels and keeps the selector's order, so
 * key order can be asserted. puzzleForStage gives a fixed puzzle for some stages, printed as a
 * letter and a number, and a random unlocked one for others.
 */
package app.progress

import com.melvanex.sudoku.kingdom.database.PuzzleLevel.Easy
import com.melvanex.sudoku.kingdom.database.PuzzleLevel.Extreme
import com.melvanex.sudoku.kingdom.database.PuzzleLevel.Hard
import com.melvanex.sudoku.kingdom.database.PuzzleLevel.Normal
import com.melvanex.sudoku.kingdom.database.PuzzleType.Cross
import com.melvanex.sudoku.kingdom.database.PuzzleType.CrossJigsaw
import com.melvanex.sudoku.kingdom.database.PuzzleType.Inequality
import com.melvanex.sudoku.kingdom.database.PuzzleType.Jigsaw
import com.melvanex.sudoku.kingdom.database.PuzzleType.Standard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StageSelectorTest {
    private fun unlocked(stage: Int) =
        StageSelector(stage).unlockedTypes.associate { it.type to it.levels }

    @Test
    fun typesAndLevelsUnlockAtTheirStages() {
        // At stage 9 only Standard is open, at Easy and Normal.
        assertEquals(mapOf(Standard to listOf(Easy, Normal)), unlocked(9))
        assertEquals(mapOf(Standard to listOf(Easy, Normal, Hard), Cross to listOf(Easy, Normal, Hard)), unlocked(24))
        // Stage 100 opens four types but not Inequality, which stage 101 adds with all four
        // levels.
        assertEquals(listOf(Standard, Cross, Jigsaw, CrossJigsaw), unlocked(100).keys.toList())
        assertEquals(listOf(Easy, Normal, Hard, Extreme), unlocked(101)[Inequality])
    }

    @Test
    fun namedStagesGetTheirFixedPuzzleAndOthersAnUnlockedOne() {
        val selector = StageSelector(1)
        assertEquals("X:1", selector.puzzleForStage(10).toString())
        assertEquals("I:1", selector.puzzleForStage(101).toString())
        // The pick is random, so twenty draws test the rule that stage 12 gets a Standard or Cross
        // puzzle below Extreme.
        repeat(20) {
            val pick = selector.puzzleForStage(12)
            assertTrue(pick.toString(), pick.type in listOf(Standard, Cross) && pick.level != Extreme)
        }
    }
}

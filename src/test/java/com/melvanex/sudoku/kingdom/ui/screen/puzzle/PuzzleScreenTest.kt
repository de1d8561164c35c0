package com.melvanex.sudoku.kingdom.ui.screen.puzzle

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.database.entity.Puzzle
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.concurrent.thread

/** The puzzle screen opened from the running app, played by touching the board and the keys. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class PuzzleScreenTest {
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // input runs on a background dispatcher, animations on the main looper
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(); Thread.sleep(5) }
        throw AssertionError("timed out: $what")
    }

    // a 4x4 standard puzzle (answer 1234/3412/2143/4321); the app opens it as the main screen does
    private fun open(question: String = "0004301221434320"): PuzzleFragment {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("accepted_agreement", true).putBoolean("shown_puzzle_tutorial", true).commit()
        val activity = AppScreen.launch().get() as androidx.fragment.app.FragmentActivity
        thread {
            AppDatabase.getInstance(app).getHistoryDao().insertAll(listOf(Puzzle(99999, "1", PuzzleType.Standard, PuzzleLevel.Easy, 4,
                question, "1234341221434321", "", "", "", PuzzleStatus.NotPlay, "", "", null, null, 0, false, false, 5, mutableListOf(), mutableListOf())))
        }.join()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.navController.navigate(R.id.action_open_puzzle, bundleOf("puzzle_id" to 99999, "stage" to 3))
        idle(3000)
        return host.childFragmentManager.primaryNavigationFragment as PuzzleFragment
    }

    private fun touch(view: View, x: Float, y: Float, upAfter: Long = 50) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(upAfter)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + upAfter, MotionEvent.ACTION_UP, x, y, 0))
        idle(50)
    }

    private fun selectCell(f: PuzzleFragment, index: Int) {
        val at = f.binding!!.puzzleBoard.getCellCenter(index)
        touch(f.binding!!.puzzleBoard, at.x, at.y)
        waitUntil("cell $index selected") { f.viewModel.game.selectedCellIndex == index && !f.viewModel.gameAdapter.busy }
    }

    private fun enter(f: PuzzleFragment, number: Int) = touch(f.numberButtons.first { it.number == number }, 5f, 5f)

    @Test
    fun opensThePuzzleWithItsBoard() {
        val f = open()
        assertTrue(f.binding!!.puzzleBoard.measuredWidth > 0)
        assertEquals(16, f.viewModel.game.cells.size)
        assertEquals(listOf(3, 4, 6, 7), f.viewModel.game.cells.filter { !it.editable }.map { it.index }.take(4))
        assertEquals(2, f.viewModel.game.phase)
        assertFalse(f.numberButtons.first { it.number == 5 }.isEnabled)
    }

    @Test
    fun aNumberEnteredIsUndone() {
        val f = open()
        selectCell(f, 0)
        enter(f, 1)
        waitUntil("1 entered") { f.viewModel.game.cells[0].userValue == 1 && !f.viewModel.gameAdapter.busy }
        f.binding!!.undoButton.performClick()
        waitUntil("undone") { f.viewModel.game.cells[0].userValue == 0 }
    }

    @Test
    fun aWrongNumberCostsALife() {
        val f = open()
        selectCell(f, 0)
        enter(f, 2)
        waitUntil("life shown") { f.binding!!.mistakesText.text == "4" }
        assertEquals(4, f.viewModel.game.puzzle.life)
    }

    @Test
    fun aHintFillsTheSelectedCell() {
        val f = open()
        selectCell(f, 1)
        f.binding!!.hintButton.performClick()
        idle(1000)
        f.currentDialog!!.requireView().findViewById<View>(R.id.dialog_button_positive).performClick()
        waitUntil("cell filled") { f.viewModel.game.cells[1].userValue == 2 }
        assertTrue(f.viewModel.game.cells[1].pendingFlag)
    }

    @Test
    fun theLastNumberCompletesThePuzzleAndHandsBackTheResult() {
        val f = open("1234341221434320")
        val nav = NavHostFragment.findNavController(f)
        selectCell(f, 15)
        enter(f, 1)
        waitUntil("back on the main screen") { nav.currentDestination?.id == R.id.main_fragment }
        assertEquals(PuzzleResult.CompletePuzzle(99999, 1), nav.currentBackStackEntry!!.arguments!!.getSerializable("puzzle_result"))
    }
}

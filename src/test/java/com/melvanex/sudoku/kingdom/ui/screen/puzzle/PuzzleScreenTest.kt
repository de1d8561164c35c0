package com.melvanex.sudoku.kingdom.ui.screen.puzzle


import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.database.entity.Puzzle
import app.database.entity.PuzzleHistory
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzlePlay.drawnOn
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzlePlay.idle
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzlePlay.selectCell
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzlePlay.touch
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzlePlay.waitUntil
import dialog.HintDialogFragment
import dialog.StatsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import kotlin.concurrent.thread

/** The puzzle screen opened from the running app, played by touching the board and the keys. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class PuzzleScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName + "_preferences", 0)
    private val tutorials = listOf("cross", "jigsaw", "cross_jigsaw", "inequality")
    private lateinit var host: NavHostFragment
    private val nav get() = host.navController

    // a 4x4 puzzle (standard answer 1234/3412/2143/4321); the app opens it as the main screen does
    private fun open(question: String = "0004301221434320", type: PuzzleType = PuzzleType.Standard, answer: String = "1234341221434321",
                     group: String = "", signs: List<String> = listOf("", ""), life: Int = 5, id: Int = 99999,
                     settings: Map<String, Boolean> = emptyMap()): PuzzleFragment {
        val seen = listOf("accepted_agreement", "shown_puzzle_tutorial") + tutorials.map { "shown_puzzle_type_tutorial_$it" }
        prefs.edit().apply { (seen.associateWith { true } + settings).forEach { (key, on) -> putBoolean(key, on) } }.commit()
        if (!::host.isInitialized) {
            val activity = AppScreen.launch().get() as androidx.fragment.app.FragmentActivity
            host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        }
        thread {
            AppDatabase.getInstance(app).getHistoryDao().insertAll(listOf(Puzzle(id, "1", type, PuzzleLevel.Easy, 4, question, answer,
                group, signs[0], signs[1], PuzzleStatus.NotPlay, "", "", null, null, 0, false, false, life, mutableListOf(), mutableListOf())))
        }.join()
        return reopen(id)
    }

    private fun reopen(id: Int = 99999): PuzzleFragment {
        val action = if (nav.currentDestination?.id == R.id.puzzleFragment) R.id.action_puzzle_self else R.id.action_open_puzzle
        nav.navigate(action, bundleOf("puzzle_id" to id, "stage" to 3))
        idle(3000)
        return host.childFragmentManager.primaryNavigationFragment as PuzzleFragment
    }

    private fun pressBack() {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitUntil("back on the main screen") { nav.currentDestination?.id == R.id.main_fragment }
    }

    private fun enter(f: PuzzleFragment, number: Int) = touch(f.numberButtons.first { it.number == number }, 5f, 5f)

    private fun enterInFirstCell(f: PuzzleFragment, number: Int) {
        selectCell(f, 0)
        enter(f, number)
        waitUntil("$number entered") { f.viewModel.game.cells[0].userValue == number && !f.viewModel.gameAdapter.busy }
    }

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
    fun aNumberEnteredIsUndoneAndRedone() {
        val f = open()
        enterInFirstCell(f, 1)
        f.binding!!.undoButton.performClick()
        waitUntil("undone") { f.viewModel.game.cells[0].userValue == 0 && f.binding!!.redoButton.isEnabled }
        f.binding!!.redoButton.performClick()
        waitUntil("redone") { f.viewModel.game.cells[0].userValue == 1 }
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

    @Test
    fun eachPuzzleTypeOpensWithItsDiagonalsRegionsOrSigns() {
        val cross = "1234341243212143" // its diagonals hold 1-4 too
        // each board is drawn and played as soon as it opens
        val shown = { f: PuzzleFragment ->
            val view = f.binding!!.puzzleBoard
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            assertEquals(2, f.viewModel.game.phase)
            f.viewModel.game.cells
        }
        val boards = listOf(
            shown(open("0234341243212140", PuzzleType.Cross, cross, id = 99991)),
            shown(open(type = PuzzleType.Jigsaw, group = "AAABCABBCCCBDDDD", id = 99992)),
            shown(open("0234341243212140", PuzzleType.CrossJigsaw, cross, group = "AABBACBBACCCDDDD", id = 99993)),
            shown(open(type = PuzzleType.Inequality, signs = listOf("1110121021202220", "1122221111220000"), id = 99994)),
        )
        for (cells in listOf(boards[0], boards[2])) assertTrue(cells[5].isXCellLeftTopToRightBottom && cells[6].isXCellLeftBottomToRightTop)
        assertTrue(boards[1][3].isThickLeft && boards[1][4].isThickTop && !boards[1][1].isThickLeft)
        assertTrue(boards[2][2].isThickLeft && !boards[2][5].isXCellLeftBottomToRightTop)
        assertEquals(listOf(2, 3), listOf(boards[3][0].inequalityRight, boards[3][2].inequalityBottom))
    }

    @Test
    fun aTypesRulesTutorialIsShownOnce() {
        val f = open(type = PuzzleType.Jigsaw, group = "AAABCABBCCCBDDDD", settings = mapOf("shown_puzzle_type_tutorial_jigsaw" to false))
        assertEquals(R.id.tutorialDialogFragment, nav.currentDestination?.id)
        val tutorial = host.childFragmentManager.fragments.first { it is DialogFragment }
        tutorial.requireView().findViewById<View>(R.id.tutorial_button).performClick()
        waitUntil("playing") { f.viewModel.game.phase == 2 }
        assertTrue(prefs.getBoolean("shown_puzzle_type_tutorial_jigsaw", false))
        pressBack()
        reopen()
        assertEquals(R.id.puzzleFragment, nav.currentDestination?.id)
    }

    @Test
    fun theStatsButtonShownWhilePlayingOpensTheStatsOfThePuzzlesLevel() {
        // an easy stage solved before, in 2 min 5 s
        thread { AppDatabase.getInstance(app).getStatsDao().insert(PuzzleHistory(0, 1, PuzzleType.Standard, PuzzleLevel.Easy, Date(0), Date(125_000), 125, false, false)) }.join()
        val f = open()
        assertTrue(f.binding!!.tipButton.isShown)
        touch(f.binding!!.tipButton, 5f, 5f)
        val dialog = f.parentFragmentManager.findFragmentByTag("stats_dialog_fragment") as StatsDialogFragment
        val shown = listOf(R.id.text_title, R.id.text_clear_count, R.id.text_best_time).map { dialog.requireView().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Easy", "1", "0:02:05"), shown)
    }

    @Test
    fun afterAPauseResumingDrawsTheBoardAgain() {
        val f = open()
        enterInFirstCell(f, 1)
        val board = drawnOn(f.binding!!.puzzleBoard)
        f.binding!!.pauseButton.performClick()
        waitUntil("board hidden") { drawnOn(f.binding!!.puzzleBoard).none { it == "1" } }
        f.binding!!.resumeButton.performClick()
        waitUntil("playing") { f.viewModel.game.phase == 2 }
        assertEquals(board, drawnOn(f.binding!!.puzzleBoard))
        assertFalse(f.binding!!.resumeButton.isShown)
    }

    @Test
    fun anInequalityBoardKeepsItsSignsAfterInput() {
        val f = open(type = PuzzleType.Inequality, signs = listOf("1110121021202220", "1122221111220000"))
        enterInFirstCell(f, 1)
        // each non-zero code stands for a sign: 12 on the right edges and 12 on the bottom ones
        assertEquals(24, drawnOn(f.binding!!.puzzleBoard).count { it == "sign" })
    }

    @Test
    fun memoModeWritesNotesAndANumberEnteredRemovesThemWhenThatIsSet() {
        val f = open(settings = mapOf("settings_auto_remove_memo" to true))
        f.binding!!.memoButton.performClick()
        selectCell(f, 1)
        enter(f, 1)
        waitUntil("note written") { f.viewModel.game.cells[1].memos[0].inputted && !f.viewModel.gameAdapter.busy }
        assertEquals(0, f.viewModel.game.cells[1].userValue)
        f.binding!!.memoButton.performClick()
        selectCell(f, 0)
        enter(f, 1)
        waitUntil("note removed") { f.viewModel.game.cells[0].userValue == 1 && !f.viewModel.game.cells[1].memos[0].inputted }
    }

    @Test
    fun aNumberChosenFirstIsEnteredInTheCellsTouched() {
        val f = open()
        touch(f.numberButtons.first { it.number == 1 }, 5f, 5f, upAfter = 700)
        waitUntil("number chosen") { f.viewModel.isNumberModeActive && !f.viewModel.gameAdapter.busy }
        selectCell(f, 0)
        waitUntil("1 entered") { f.viewModel.game.cells[0].userValue == 1 }
    }

    @Test
    fun withNoLifeLeftThePlayerMayRestartThePuzzle() {
        val f = open(life = 1)
        selectCell(f, 0)
        enter(f, 2)
        waitUntil("no-life dialog") { f.isNoLifeShown && f.currentDialog?.view != null }
        f.currentDialog!!.requireView().findViewById<View>(R.id.dialog_button_negative).performClick()
        idle(1000)
        val restart = f.parentFragmentManager.fragments.first { it.arguments?.getString("dialog_args_request_key") == "restart_dialog" }
        assertSame(restart, f.currentDialog)
        restart.requireView().findViewById<View>(R.id.dialog_button_positive).performClick()
        waitUntil("reopened") { (host.childFragmentManager.fragments.firstOrNull { it is PuzzleFragment } as PuzzleFragment?)?.let { it !== f } == true }
        val restarted = host.childFragmentManager.fragments.first { it is PuzzleFragment } as PuzzleFragment
        assertEquals(5, restarted.viewModel.game.puzzle.life)
        assertEquals(0, restarted.viewModel.game.cells[0].userValue)
    }

    @Test
    fun theValidationHintMarksTheWrongNumbers() {
        val f = open(settings = mapOf("settings_enable_life_mode" to false))
        enterInFirstCell(f, 2)
        f.binding!!.hintButton.performClick()
        idle(1000)
        val dialog = f.parentFragmentManager.fragments.first { it is HintDialogFragment }
        dialog.requireView().findViewById<View>(R.id.validation_hint_button).performClick()
        waitUntil("mistake marked") { f.viewModel.game.cells[0].isNg }
        assertFalse(f.viewModel.game.cells[3].isNg)
    }

    @Test
    fun theTimerRunsWhilePlayingAndStopsWhilePaused() {
        val f = open()
        val playtime = { Thread.sleep(1300); idle(); f.viewModel.game.puzzle.playtime }
        assertTrue(playtime() > 0)
        f.binding!!.pauseButton.performClick()
        waitUntil("paused") { f.viewModel.game.phase == 1 && f.binding!!.resumeButton.visibility == View.VISIBLE }
        val paused = f.viewModel.game.puzzle.playtime
        assertEquals(paused, playtime())
        f.binding!!.resumeButton.performClick()
        waitUntil("playing") { f.viewModel.game.phase == 2 }
        assertTrue(playtime() > paused)
    }

    @Test
    fun goingBackSavesTheProgressAndReopeningRestoresIt() {
        val f = open()
        enterInFirstCell(f, 1)
        pressBack()
        assertEquals(PuzzleResult.ClosePuzzle, nav.currentBackStackEntry!!.arguments!!.getSerializable("puzzle_result"))
        assertEquals(1, reopen().viewModel.game.cells[0].userValue)
    }
}

/*
 * Checks, against the launched app and its real database, that the statistics screen shows what
 * finished games recorded, and that deleting them takes effect only after the player confirms.
 * Game history is written straight through the repositories. The test then walks from the menu to
 * the statistics screen the way a player does. waitFor pumps the main looper while background work
 * finishes, tap waits around each click, and cards reads each card's loaded numbers so the states
 * before and after each dialog answer can be compared.
 */
package com.melvanex.sudoku.kingdom.ui.screen.stats

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.database.StatsUpdater
import app.database.entity.PuzzleHistory
import app.database.entity.StatsType
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import puzzle.repository.HistoryRepository
import puzzle.repository.StatsRepository
import java.util.Date

/** The statistics, opened from the running app's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApplication::class)
class StatsScreenTest {
    private val activity = AppScreen.launch().get() as FragmentActivity
    /**
     * The nav host is looked up once; every screen reached later is a child fragment inside it,
     * which top() reads.
     */
    private val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
    private val db = AppDatabase.getInstance(activity)

    /** Lets Room's and the view model's background work reach the main thread, until [done]. */
    private fun waitFor(tries: Int = 200, done: () -> Boolean) {
        // Gives up silently after the given number of rounds of about 10 ms, so a condition that
        // is never met shows up only as the assertion after it failing.
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Taps a sound button as a player does, after its 200 ms of debounce. */
    private fun tap(view: View) {
        AppScreen.idle(300)
        view.performClick()
        AppScreen.idle(300)
    }

    /**
     * The most recently added child of the nav host, which is the screen just navigated to.
     */
    private fun top() = host.childFragmentManager.fragments.last()

    /** Start count, clear count, average and best time of every card, in page order. */
    private fun cards(stats: StatsFragment) = stats.cards.map { it.data?.let { s -> listOf(s.startCount, s.clearCount, s.averagePlaytime, s.bestPlaytime) } }

    private fun deleteAndAnswer(stats: StatsFragment, answerId: Int) {
        tap(stats.requireView().findViewById(R.id.tab_two_button))
        // The confirmation dialog opens in the same fragment manager as the stats screen, so it is
        // the last fragment there.
        val dialog = stats.parentFragmentManager.fragments.last()
        tap(dialog.requireView().findViewById(answerId))
    }

    @Test
    fun cardsShowFinishedGamesAndDeleteZeroesThemOnlyAfterConfirming() {
        // two easy games finished, as the puzzle screen records them
        runBlocking(Dispatchers.IO) {
            val history = HistoryRepository(db.getStatsDao())
            // Play times of 100 and 200 give an average of 150 and a best of 100, with both games
            // counted as started and cleared.
            repeat(2) { history.dao.insert(PuzzleHistory(0, it + 1, PuzzleType.Standard, PuzzleLevel.Easy, Date(), Date(), 100 * (it + 1), false, false)) }
            StatsUpdater.updateStats(StatsType.EASY, history, StatsRepository(db.getSettingsDao()))
        }
        host.navController.navigate(R.id.menuFragment)
        AppScreen.idle(500)
        tap(top().requireView().findViewById(R.id.statsButton))
        val stats = top() as StatsFragment
        waitFor { stats.cards[0].data != null }
        val card = stats.requireView().findViewById<View>(R.id.pager)
        val zero = listOf(0, 0, 0, 0)
        // Only the first of the five cards has data, and its average of 150 seconds is shown as
        // 0:02:30.
        val shown = listOf(listOf(2, 2, 150, 100), zero, zero, zero, zero)
        assertEquals(shown, cards(stats))
        assertEquals(listOf("2", "2", "0:02:30"), listOf(R.id.text_start_count, R.id.text_clear_count, R.id.text_average_time).map { card.findViewById<TextView>(it).text.toString() })

        deleteAndAnswer(stats, R.id.dialog_button_negative)
        // The condition is never met, so this just runs 50 rounds, giving a delete started by the
        // negative answer time to land before the check.
        waitFor(tries = 50) { false }
        assertEquals(shown, cards(stats))

        deleteAndAnswer(stats, R.id.dialog_button_positive)
        // Waits on the first card only, since it is the only one that had data to lose.
        waitFor { cards(stats)[0] == zero }
        assertEquals(List(5) { zero }, cards(stats))
        assertEquals("0", card.findViewById<TextView>(R.id.text_start_count).text.toString())
    }
}

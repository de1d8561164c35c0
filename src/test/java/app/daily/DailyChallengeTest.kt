/*
 * Drives the daily challenge tab through the launched MainActivity. Helpers reach the nav host,
 * switch MainFragment's pager to the daily page, turn to a month and pick a day's calendar cell.
 * The tests tap days, solve puzzles, write acquired pieces straight into the database, and then
 * check the navigation destination and the views. Each helper calls AppScreen.idle after a change,
 * so fragments and view models settle before the next lookup. The setup writes its preferences
 * before the launch, so no agreement, tutorial or music gets in the way.
 */
package app.daily

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactItemDialogFragment
import com.melvanex.sudoku.kingdom.ui.screen.artifact.GalleryFragment
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarView
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/** The daily challenge page, from the running app (the clock says December 2026: September to December are shown). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class DailyChallengeTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Agreed, tutorials seen, no music (the media player shadow loops in place).
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("music_enabled", false)
        (listOf("accepted_agreement", "shown_app_tutorial", "shown_puzzle_tutorial", "shown_daily_challenge_tutorial") +
            listOf("cross", "jigsaw", "cross_jigsaw", "inequality").map { "shown_puzzle_type_tutorial_$it" })
            .forEach { prefs.putBoolean(it, true) }
        // commit writes synchronously, so the flags are stored before the activity launches below.
        prefs.commit()
        activity = AppScreen.launch().get() as MainActivity
    }

    /**
     * Looked up on each access, so host, nav and shown() follow fragments that are recreated.
     */
    private val host get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    private val nav: NavController get() = host.navController
    /**
     * The first child of the nav host with type T; first() throws NoSuchElementException when
     * there is none.
     */
    private inline fun <reified T : Fragment> shown(): T = host.childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun daily(): DailyChallengeFragment {
        // Page 1 of MainFragment's pager is the daily tab; idling lets the pager create
        // DailyChallengeFragment before it is looked up.
        shown<MainFragment>().binding.viewPager.currentItem = 1
        AppScreen.idle()
        return shown<MainFragment>().childFragmentManager.fragments.filterIsInstance<DailyChallengeFragment>().first()
    }

    /** The daily tab on the page of [month] (1-based) 2026. */
    private fun month(month: Int): MonthlyFragment {
        val daily = daily()
        // The pager position is month minus 9: September is page 0 and December, month 12, is page
        // 3.
        daily.binding!!.pager.currentItem = month - 9
        AppScreen.idle()
        // Chosen by yearMonth rather than by position, since the child fragments may include other
        // months' pages. Calendar.MONTH is 0-based, so December matches 11.
        return daily.childFragmentManager.fragments.filterIsInstance<MonthlyFragment>()
            .first { it.yearMonth.get(Calendar.MONTH) == month - 1 }
    }

    /**
     * days is 0-based, so day 16 is days[15].
     */
    private fun MonthlyFragment.day(day: Int) =
        requireView().findViewById<DailyCalendarView>(R.id.calendar_view).binding.dateView.days[day - 1]

    /** Marks the first [count] days of [month] as acquired, as finishing their puzzles does. */
    private fun acquire(month: Int, count: Int) {
        // Sorted by date, so the i-th challenge (0-based) gets piece i + 1. For example,
        // acquire(11, 29) gives November 1 to 29 pieces 1 to 29 and sets the month's current image
        // index to 29.
        val challenges = month(month).viewModel.dailyChallenges.value!!.sortedBy { it.challengeDate }
        val db = AppDatabase.getInstance(activity)
        // Room refuses the main thread, which is the thread this test runs on.
        runBlocking(Dispatchers.IO) {
            challenges.take(count).forEachIndexed { i, it -> db.getPuzzleDao().updateAcquiredImageIndex(it.dailyChallengeId, i + 1) }
            db.getChallengeDao().updateCurrentImageIndex(2026, month, count)
        }
        AppScreen.idle()
    }

    /**
     * Taps [day] of [month], solves its puzzle and comes back to the month, whose tile dialog then
     * opens the new piece: a tap on it lets the acquisition play. Gives the piece's number.
     */
    private fun finish(month: Int, day: Int): Int {
        month(month).day(day).binding.button.performClick()
        AppScreen.idle()
        // Solves through the game object rather than by entering numbers; the longer idle that
        // follows lets the tile dialog appear.
        shown<PuzzleFragment>().viewModel.game.completePuzzle()
        AppScreen.idle(10_000)
        assertEquals(R.id.artifactItemDialogFragment, nav.currentDestination!!.id)
        val item = shown<ArtifactItemDialogFragment>()
        item.requireView().performClick()
        AppScreen.idle(5_000)
        // The piece number comes from the dialog's navigation arguments.
        return item.args.dayIndex
    }

    @Test
    fun aDayOpensItsPuzzle() {
        // December's page, where day 16's button must open the puzzle whose id matches that day's
        // challenge.
        val page = month(12)
        page.day(16).binding.button.performClick()
        AppScreen.idle()
        val challenge = page.viewModel.dailyChallenges.value!!.first { it.date.get(Calendar.DAY_OF_MONTH) == 16 }
        assertEquals(R.id.puzzleFragment, nav.currentDestination!!.id)
        assertEquals(challenge.puzzleId, nav.currentBackStackEntry!!.arguments!!.getInt("puzzle_id"))
    }

    @Test
    fun finishingADayMarksItAndAddsItsTile() {
        // Nothing was acquired before, so the first day finished gets piece 1 even though it is
        // the 16th.
        assertEquals(1, finish(12, 16))
        val page = month(12)
        // Tapping the tile dialog returns to the main screen.
        assertEquals(R.id.main_fragment, nav.currentDestination!!.id)
        // The day shows the cleared mark instead of its number.
        assertEquals(View.VISIBLE, page.day(16).binding.icon.visibility)
        assertEquals("", page.day(16).binding.button.text.toString())
        // The month's picture now shows the first piece instead of the placeholder.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.thirdIcon).visibility)
    }

    @Test
    fun clearingTheLastDayCompletesTheMonth() {
        // 29 of November's days already hold pieces, so finishing day 30 gives piece 30. The full
        // month then opens the complete dialog instead of returning to the main screen.
        acquire(11, 29)
        assertEquals(30, finish(11, 30))
        assertEquals(R.id.artifactCompleteDialogFragment, nav.currentDestination!!.id)
    }

    @Test
    fun theGalleryListsTheMonthsWithTheirPieces() {
        // Only October gets pieces. Of the four month rows, the test expects position 1 to hide
        // its placeholder and position 0 to keep it.
        acquire(10, 3)
        daily().binding!!.actionButton.performClick()
        AppScreen.idle()
        assertEquals(R.id.artifactGalleryScreen, nav.currentDestination!!.id)
        val list = shown<GalleryFragment>().requireView().findViewById<RecyclerView>(R.id.gallery_list)
        assertEquals(4, list.adapter!!.itemCount)
        // The !! fails when the row at that position has no laid-out view holder.
        fun placeholder(position: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.thirdIcon).visibility
        assertEquals(View.VISIBLE, placeholder(0))
        assertEquals(View.GONE, placeholder(1))
    }
}

/*
 * Runs the launched app to check when tutorial dialogs open and that each opens only once. start
 * records the agreement and app tutorial as done before launch. closeTutorial reads the tutorial
 * type from the current back-stack entry, presses skip on the dialog's resumed page, and returns a
 * name. The tests navigate, close any tutorial and go back, repeating to check that a tutorial
 * does not return.
 */
package app.tutorial

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import app.database.entity.Puzzle
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The tutorials the screens open, each shown once as the preferences record, for a returning player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class TutorialTest {
    private lateinit var controller: ActivityController<*>
    private val activity get() = controller.get() as FragmentActivity
    private val host get() = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
    private val nav get() = host.navController

    @Before
    fun start() {
        GamePrefs(RuntimeEnvironment.getApplication()).prefs.apply { putBoolean("accepted_agreement", true); putBoolean("shown_app_tutorial", true) }
        controller = AppScreen.launch()
    }

    /** The tutorial on show, by its type's name ("PuzzleRule Cross" for a type's rules), after its skip button closed it. */
    private fun closeTutorial(): String? {
        // Null means no tutorial opened on this visit.
        if (nav.currentDestination?.id != R.id.tutorialDialogFragment) return null
        val type = nav.currentBackStackEntry!!.arguments!!.getSerializable("tutorial_type") as TutorialContentType
        val dialog = host.childFragmentManager.fragments.first { it is TutorialDialogFragment }
        // The resumed child fragment of the dialog is taken as the page in view.
        dialog.childFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<android.view.View>(R.id.tutorial_skip_button).performClick()
        AppScreen.idle(1000)
        return type::class.simpleName + ((type as? TutorialContentType.PuzzleRule)?.let { " " + it.puzzleType::class.simpleName } ?: "")
    }

    @Test
    fun aPuzzleOfATypeWithRulesShowsThePuzzleTutorialThenItsRulesOnceEach() {
        thread {
            AppDatabase.getInstance(activity).getHistoryDao().insertAll(listOf(Puzzle(99999, "1", PuzzleType.Cross, PuzzleLevel.Easy, 4,
                "0004301221434320", "1234341221434321", "", "", "", PuzzleStatus.NotPlay, "", "", null, null, 0, false, false, 5, mutableListOf(), mutableListOf())))
        }.join()
        // Three openings of the same Cross puzzle give the general puzzle tutorial, then the Cross
        // rules, then nothing. Each opening pops back to the main screen.
        val shown = (1..3).map {
            nav.navigate(R.id.action_open_puzzle, bundleOf("puzzle_id" to 99999, "stage" to 3))
            AppScreen.idle()
            closeTutorial().also { nav.popBackStack(R.id.main_fragment, false); AppScreen.idle(1000) }
        }
        assertEquals(listOf("Puzzle", "PuzzleRule Cross", null), shown)
    }

    @Test
    fun theDailyChallengeTutorialShowsAtTheFirstVisitOfItsTabOnlyAndClosingItAsksToNotify() {
        // Tab 1 holds the daily challenge page; each round returns to tab 0.
        val tabs = (host.childFragmentManager.fragments.first { it is MainFragment } as MainFragment).binding.tabs
        val shown = (1..2).map {
            tabs.getTabAt(1)!!.select()
            AppScreen.idle(1000)
            closeTutorial().also { tabs.getTabAt(0)!!.select(); AppScreen.idle(1000) }
        }
        assertEquals(listOf("DailyChallenge", null), shown)
        // Closing the daily tutorial leads to a request for the notification permission, read from
        // the shadow's last recorded request.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun theDailyChallengeTutorialKeepsItsPageAndItsButtonWhenTheScreenIsRecreated() {
        (host.childFragmentManager.fragments.first { it is MainFragment } as MainFragment).binding.tabs.getTabAt(1)!!.select()
        AppScreen.idle(1000)
        // Recreating the activity rebuilds its fragments. The restored dialog must still show the
        // page with daily_challenge_des_1, and that page's button must still work.
        controller.recreate()
        AppScreen.idle(1000)
        val dialog = host.childFragmentManager.fragments.first { it is TutorialDialogFragment }
        val page = dialog.childFragmentManager.fragments.first { it.isResumed }.requireView()
        assertEquals(activity.getString(R.string.daily_challenge_des_1), page.findViewById<TextView>(R.id.tutorial_text).text.toString())
        // The button closes the tutorial, leaving the main fragment as the destination.
        page.findViewById<View>(R.id.tutorial_button).performClick()
        AppScreen.idle(1000)
        assertEquals(R.id.main_fragment, nav.currentDestination?.id)
    }
}

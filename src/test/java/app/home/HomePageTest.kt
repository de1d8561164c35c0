package app.home

import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.main.viewmodel.MainActivityViewModel
import app.progress.GamePrefs
import app.progress.GradeTable
import app.ui.grade.CompletedPuzzlesFragment
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home page and the grade pages, from the running app with its puzzle database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class HomePageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController
    private val main: MainFragment
        get() = (activity.supportFragmentManager.fragments.first { it is NavHostFragment }).childFragmentManager
            .fragments.first { it is MainFragment } as MainFragment
    private val home get() = main.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    private val stages get() = home.binding.secondList.adapter as HomeListAdapter

    /** A returning player (terms accepted, music off) who has [crowns] crowns. */
    private fun start(crowns: Int = 0) {
        // Robolectric never shows the window, so the Lottie animations could not run: the device has
        // its animations off, and each Lottie animation goes straight to its last frame.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        GamePrefs(app).prefs.apply { putBoolean("accepted_agreement", true); putBoolean("music_enabled", false) }
        runBlocking(Dispatchers.IO) {
            MainActivityViewModel(app).initialize(app)
            val users = AppDatabase.getInstance(app).getProgressDao()
            users.update(users.get()!!.apply { crown = crowns })
        }
        activity = AppScreen.launch().get() as FragmentActivity
    }

    @After
    fun animationsBackOn() {
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    }

    /** Lets the app's clock run until [done], giving its background threads real time too. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            if (runCatching(done).getOrDefault(false)) return
            AppScreen.idle(100)
            Thread.sleep(20)
        }
    }

    /** The solved stage has joined the completed ones and the next stage has become the current one. */
    private fun movedOn() = stages.completedItems.isNotEmpty() && stages.nextItem == null && stages.currentItem != null

    /** Opens the current stage's puzzle with the play button and solves it. */
    private fun playAndSolve() {
        home.binding.button.performClick()
        AppScreen.idle()
        if (nav.currentDestination?.id != R.id.puzzleFragment) nav.popBackStack() // the rules tutorial
        val puzzle = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
            .childFragmentManager.fragments.first { it is PuzzleFragment } as PuzzleFragment
        val board = puzzle.viewModel.game.puzzle
        puzzle.viewModel.onCompletePuzzle(board.apply { status = PuzzleStatus.Completed; endDatetime = Date() })
        waitUntil { nav.currentDestination?.id == R.id.gradeLevelUpDialogFragment || movedOn() }
    }

    @Test
    fun theHomePageListsTheStagesAndOpensTheCurrentOne() {
        start()
        // the start of the road, the current castle, the three stages ahead and the end of the road
        assertEquals(6, stages.itemCount)
        val current = stages.currentItem!!.puzzleId
        assertEquals(GamePrefs(app).currentPuzzleId, current)
        assertEquals(app.getString(R.string.play_no, current), home.binding.button.text.toString())

        home.binding.button.performClick()
        AppScreen.idle()
        assertEquals(current, nav.getBackStackEntry(R.id.puzzleFragment).arguments!!.getInt("puzzle_id"))
    }

    @Test
    fun finishingAPuzzleAddsItsCrownsAndMovesToTheNextStage() {
        start(crowns = 1)
        val solved = stages.currentItem!!.puzzleId

        playAndSolve()

        assertEquals(R.id.main_fragment, nav.currentDestination?.id)
        // 2 crowns: grade 2 runs from 1 to 3 crowns
        assertEquals("1 / 2", home.binding.gradeView.binding.title.text.toString())
        assertEquals(listOf(solved), stages.completedItems.map { it.puzzleId })
        assertEquals(GamePrefs(app).currentPuzzleId, stages.currentItem!!.puzzleId)
        assertNull(stages.nextItem)
        // the play button takes the next stage's number once the home page has reloaded
        waitUntil { home.binding.button.text.isNotEmpty() }
        assertEquals(app.getString(R.string.play_no, stages.currentItem!!.puzzleId), home.binding.button.text.toString())
    }

    @Test
    fun passingAGradeShowsTheLevelUpThenTheGradeTilesThenTheNextStage() {
        start()
        val solved = stages.currentItem!!.puzzleId
        val shown = mutableListOf<String>()
        nav.addOnDestinationChangedListener { _, destination, args ->
            shown += "${activity.resources.getResourceEntryName(destination.id)} ${args?.getInt("grade_level")} ${args?.getBoolean("need_animation")}"
        }

        playAndSolve()
        // the first crown reaches grade 2: its card until tapped away, then the tiles of every grade
        // with grade 2's icon flying in, which close by themselves
        assertEquals(R.id.gradeLevelUpDialogFragment, nav.currentDestination?.id)
        nav.popBackStack()
        waitUntil { movedOn() }

        assertEquals(
            listOf("gradeLevelUpDialogFragment 2 false", "main_fragment 0 false", "gradeIconTileDialogFragment 2 true", "main_fragment 0 false"),
            shown.dropWhile { !it.startsWith("gradeLevelUp") })
        assertEquals(listOf(solved), stages.completedItems.map { it.puzzleId })
        assertEquals(GamePrefs(app).currentPuzzleId, stages.currentItem!!.puzzleId)
    }

    @Test
    fun reachingTheThirdGradeAsksForAReview() {
        start(crowns = 2)
        playAndSolve()
        nav.popBackStack() // the level-up card
        waitUntil { nav.currentDestination?.id == R.id.reviewRequestDialogFragment }
        assertEquals(R.id.reviewRequestDialogFragment, nav.currentDestination?.id)
    }

    @Test
    fun theGradeListShowsTheGradesReached() {
        start(crowns = 6)
        main.binding.viewPager.currentItem = 2
        AppScreen.idle()

        val page = main.childFragmentManager.fragments.first { it is CompletedPuzzlesFragment } as CompletedPuzzlesFragment
        val grades = GradeTable(app).grades
        val list = page.requireView().findViewById<RecyclerView>(R.id.grade_list)
        fun title(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<TextView>(R.id.grade_row_title).text.toString()
        // 6 crowns reach grade 4 (6 to 10 crowns), the row the list scrolls to: it shows its name,
        // grade 5 does not
        assertEquals(grades[3].name, title(3))
        assertEquals(app.getString(R.string.grade_unknown), title(4))
        assertEquals("Grade 4", page.requireView().findViewById<TextView>(R.id.grade_label).text.toString())
        assertEquals(grades[3].name, page.requireView().findViewById<TextView>(R.id.grade_name).text.toString())
        assertEquals("10", page.requireView().findViewById<TextView>(R.id.next_grade_value).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the icons' files for real
    fun theGradePageShowsEveryGradeTileEachTimeAllGradesOpens() {
        start(crowns = 6)
        main.binding.tabs.getTabAt(2)!!.view.performClick()
        AppScreen.idle()
        val grades = GradeTable(app).grades
        repeat(2) {
            main.childFragmentManager.fragments.first { it is CompletedPuzzlesFragment }.requireView()
                .findViewById<View>(R.id.grade_tiles_button).performClick()
            AppScreen.idle()
            val dialog = (activity.supportFragmentManager.fragments.first { it is NavHostFragment }).childFragmentManager
                .fragments.first { it is GradeIconTileDialogFragment } as GradeIconTileDialogFragment
            val tiles = dialog.binding!!.gradeIconView
            // every grade's tile, on the tiles' full height
            assertTrue(tiles.isShown)
            assertEquals(tiles.calculatedViewHeight + tiles.paddingBottom, tiles.height)
            assertEquals(grades.size, tiles.iconViews.size)
            // the rows of six fit the width as well as the rows of four
            assertTrue(tiles.iconViews.all { it.left >= 0 && it.right <= tiles.width })
            // grade 4, reached, shows its colour icon; grade 5 its shadow
            assertEquals(listOf(true, true), listOf(4 to R.id.second_icon, 5 to R.id.third_icon).map { (grade, icon) -> tiles.iconViews[grade - 1].findViewById<ImageView>(icon).run { isShown && (drawable as BitmapDrawable).bitmap != null } })
            // 6 crowns reach grade 4: its tile is named, grade 5's is not
            fun tap(grade: Int): String {
                tiles.iconViews[grade - 1].getChildAt(0).performClick()
                AppScreen.idle(100)
                return dialog.binding!!.subtitleText.text.toString()
            }
            assertEquals(app.getString(R.string.grade_dialog_detail, 4, grades[3].name), tap(4))
            assertEquals(app.getString(R.string.grade_dialog_detail, 5, app.getString(R.string.grade_unknown)), tap(5))
            dialog.binding!!.squareButton.performClick()
            AppScreen.idle()
        }
    }
}

/*
 * Runs the launched app to check that background music follows the activity's lifecycle and the
 * music setting, and that button sounds follow the sound setting. start records the agreement and
 * app tutorial as done before launch. The getters find the home page in the nav host's fragment
 * managers, and music reads the shared MusicViewModel player. Each check of the music waits first
 * through fade.
 */
package app.settings

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.database.entity.Puzzle
import app.home.HomeFragment
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Button sounds and background music from the running app of a returning player, sound and music on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class SoundAndMusicTest {
    private lateinit var controller: ActivityController<*>
    private val activity get() = controller.get() as FragmentActivity
    private val host get() = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
    private val home get() = (host.childFragmentManager.fragments.first { it is MainFragment }).childFragmentManager
        .fragments.first { it is HomeFragment } as HomeFragment
    private val music get() = MusicViewModel.musicPlayer.player.mediaPlayer
    private val prefs get() = GamePrefs(activity)

    @Before
    fun start() {
        GamePrefs(RuntimeEnvironment.getApplication()).prefs.apply { putBoolean("accepted_agreement", true); putBoolean("shown_app_tutorial", true) }
        controller = AppScreen.launch()
    }

    /** Lets the music's fade, which runs on a timer thread, end. */
    private fun fade() {
        // The real sleep gives the timer thread time to run; the looper is then advanced for the
        // work it posted.
        Thread.sleep(800)
        AppScreen.idle(300)
    }

    @Test
    fun theMusicPlaysWhileTheAppIsInFrontAndItsSettingIsOn() {
        assertTrue(music.isPlaying)
        // Going to the background fades the music out until it stops.
        controller.pause().stop()
        fade()
        assertFalse(music.isPlaying)
        controller.restart().resume()
        fade()
        assertTrue(music.isPlaying)
        // back again while the music still fades out
        controller.pause().stop().restart().resume()
        // Two waits, since the restart comes while the fade out is still running.
        fade()
        fade()
        assertTrue(music.isPlaying)

        // On the home page, the left button stops the music and saves the music setting as off.
        home.binding.leftButton.performClick()
        fade()
        assertFalse(music.isPlaying)
        assertFalse(prefs.isMusicEnabled)
    }

    @Test
    fun aButtonPlaysItsSoundOnlyWhileSoundIsOn() {
        val sounds = shadowOf(SoundViewModel.INSTANCE.soundPool.soundPool)
        // The right button plays its click sound and then turns sound off.
        home.binding.rightButton.performClick()
        assertTrue(sounds.wasResourcePlayed(R.raw.native_button))
        assertFalse(prefs.isSoundEnabled)

        // Clearing the record makes the next check see only the second press, which plays nothing
        // and turns sound back on.
        sounds.clearPlayed()
        AppScreen.idle(300)
        home.binding.rightButton.performClick()
        assertFalse(sounds.wasResourcePlayed(R.raw.native_button))
        assertTrue(prefs.isSoundEnabled)
    }

    @Test
    fun thePuzzleToolbarsPopupTurnsMusicAndSoundOff() {
        // Marks the puzzle tutorial as seen so that no tutorial opens over the puzzle screen.
        prefs.prefs.putBoolean("shown_puzzle_tutorial", true)
        // The puzzle is inserted on another thread and joined before navigating, so the puzzle
        // screen finds it.
        thread {
            AppDatabase.getInstance(activity).getHistoryDao().insertAll(listOf(Puzzle(99999, "1", PuzzleType.Standard, PuzzleLevel.Easy, 4,
                "0004301221434320", "1234341221434321", "", "", "", PuzzleStatus.NotPlay, "", "", null, null, 0, false, false, 5, mutableListOf(), mutableListOf())))
        }.join()
        host.navController.navigate(R.id.action_open_puzzle, bundleOf("puzzle_id" to 99999, "stage" to 3))
        AppScreen.idle()
        val puzzle = host.childFragmentManager.primaryNavigationFragment as PuzzleFragment
        // Each round opens the toolbar popup from the settings button and presses one digit
        // button. Between them, the two presses leave music and sound off, as the final check
        // shows.
        for (button in listOf(puzzle.toolbarPopup.binding.digitThreeButton, puzzle.toolbarPopup.binding.digitFiveButton)) {
            puzzle.binding!!.settingsButton.performClick()
            AppScreen.idle(300)
            assertTrue(puzzle.toolbarPopup.popup.isShowing)
            button.performClick()
            AppScreen.idle(300)
        }
        fade()
        assertEquals(listOf(false, false, false), listOf(prefs.isMusicEnabled, music.isPlaying, prefs.isSoundEnabled))
    }
}

package dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.database.entity.PuzzleStats
import app.database.entity.StatsType
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.ColorSelector

@RunWith(RobolectricTestRunner::class)
class StatsDialogFragmentTest {
    // The database is a process-wide singleton: each test starts from a fresh install.
    @Before
    @After
    fun forgetDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun dialogShowsTheCardOfTheTypeItIsGiven() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ColorSelector.preferences = GamePrefs(activity)
        ColorSelector.instance = ColorSelector()
        val dao = AppDatabase.getInstance(activity).getSettingsDao()
        runBlocking(Dispatchers.IO) {
            dao.insert(PuzzleStats(StatsType.EASY, 9, 9, 9, 9))
            dao.insert(PuzzleStats(StatsType.HARD, 4, 3, 125, 61))
        }

        val dialog = StatsDialogFragment().apply { arguments = bundleOf("dialog_args_stats_type" to StatsType.HARD.ordinal) }
        dialog.showNow(activity.supportFragmentManager, null)

        val shown = listOf(R.id.text_title, R.id.text_start_count, R.id.text_clear_count, R.id.text_clear_rate, R.id.text_average_time, R.id.text_best_time)
            .map { dialog.requireView().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Hard", "4", "3", "75.0%", "0:02:05", "0:01:01"), shown)
    }
}

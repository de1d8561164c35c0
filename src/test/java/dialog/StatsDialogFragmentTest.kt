/*
 * Shows the stats dialog for the hard type over a database holding rows for two types, and checks
 * that every text field renders the hard row in display form.
 */
package dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.database.entity.PuzzleStats
import app.database.entity.StatsType
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApplication::class)
class StatsDialogFragmentTest {
    @Test
    fun dialogShowsTheCardOfTheTypeItIsGiven() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dao = AppDatabase.getInstance(activity).getSettingsDao()
        runBlocking(Dispatchers.IO) {
            dao.insert(PuzzleStats(StatsType.EASY, 9, 9, 9, 9))
            // The easy row is there so the dialog has to pick its row by the type it is given.
            dao.insert(PuzzleStats(StatsType.HARD, 4, 3, 125, 61))
        }

        val dialog = StatsDialogFragment().apply { arguments = bundleOf("dialog_args_stats_type" to StatsType.HARD.ordinal) }
        // showNow commits at once, so the dialog's view exists for the reads below.
        dialog.showNow(activity.supportFragmentManager, null)

        val shown = listOf(R.id.text_title, R.id.text_start_count, R.id.text_clear_count, R.id.text_clear_rate, R.id.text_average_time, R.id.text_best_time)
            .map { dialog.requireView().findViewById<TextView>(it).text.toString() }
        // 3 cleared of 4 started gives 75.0%, and 125 and 61 seconds read as 0:02:05 and 0:01:01.
        assertEquals(listOf("Hard", "4", "3", "75.0%", "0:02:05", "0:01:01"), shown)
    }
}

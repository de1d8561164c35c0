/*
 * Checks that the main view model's initialize seeds the database on a fresh install, and that a
 * second call changes none of the seeded counts. The forgetDatabase hook runs before and after
 * each test, so every run starts from an empty database. counts() reads six figures in one
 * blocking call on the IO dispatcher, through the view model's repositories and the database's
 * DAOs.
 */
package app.main.viewmodel

import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApplication::class)
class FirstStartTest {
    private val app = RuntimeEnvironment.getApplication()

    // The database is a process-wide singleton: each test starts from a fresh install.
    @Before
    @After
    fun forgetDatabase() {
        // Reflection reaches the private static field. Closing first releases the open database,
        // and setting the field to null makes the next getInstance build a new one.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun firstStartFillsPuzzlesMonthsAndDailyChallengesOnceAndASecondStartAddsNothing() {
        val model = MainActivityViewModel(app)
        val db = AppDatabase.getInstance(app)
        // Month numbers paired with their day counts; the month numbers go straight to
        // countByYearMonth.
        val months = listOf(9 to 30, 10 to 31, 11 to 30, 12 to 31)
        fun counts() = runBlocking(Dispatchers.IO) {
            listOf(
                model.puzzleRepository.countPuzzles(null),
                model.levelRepository.dao.count(),
                db.getChallengeDao().getDisplayedMonths().size,
                months.sumOf { (m, _) -> db.getPuzzleDao().countByYearMonth(2026, m) },
                db.getPuzzleDao().getPuzzleIds().toSet().size,
                if (model.crownRepository.dao.get() != null) 1 else 0,
            )
        }

        // Initialization runs blocking, so the counts below see all of its writes.
        runBlocking(Dispatchers.IO) { model.initialize(app) }
        // 44 regular and 142 daily puzzles; 5 stats rows; September to December 2026 shown, with a
        // different daily puzzle on each of their 122 days; the user row
        assertEquals(listOf(186, 5, 4, 122, 122, 1), counts())
        // Each month holds one daily puzzle per day: 30 + 31 + 30 + 31 = 122, which matches the
        // fourth count.
        months.forEach { (m, days) -> assertEquals(days, runBlocking(Dispatchers.IO) { db.getPuzzleDao().countByYearMonth(2026, m) }) }

        // The second call must find the data present and add nothing, so all six counts stay the
        // same.
        runBlocking(Dispatchers.IO) { model.initialize(app) }
        assertEquals(listOf(186, 5, 4, 122, 122, 1), counts())
    }
}

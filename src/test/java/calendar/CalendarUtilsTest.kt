package calendar

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarUtilsTest {

    private fun yearMonth(year: Int, month: Int) = Calendar.getInstance().apply { setYearMonth(year, month) }

    @Test
    fun yearMonthKeyFromAChallengeDateMatchesTheKeyFromItsYearAndMonth() {
        // The puzzle screen keys the tile dialog's result by the challenge's date, the dialog by
        // its year and month arguments; months are 1-based both ways.
        val challengeDate = Calendar.getInstance().apply { set(2023, Calendar.DECEMBER, 31, 18, 30) }
        val fromArgs = yearMonth(challengeDate.year, challengeDate.month)
        assertEquals(12, challengeDate.month)
        assertEquals("202312", fromArgs.yearMonthKey())
        assertEquals(challengeDate.yearMonthKey(), CalendarUtils.formatYearMonth(fromArgs))
        assertEquals(listOf(2023, 12), listOf(fromArgs.year, fromArgs.month))
    }

    @Test
    fun setDateGivesTheStoredChallengeDateOfThatDay() {
        // Seeding stores day 1 at setYearMonth's time plus one day per day; a day's lookup
        // rebuilds the date with setDate and must hit the same instant.
        val seeded = yearMonth(2024, 2).apply { add(Calendar.DAY_OF_MONTH, 28) }
        val looked = Calendar.getInstance().apply { setDate(2024, 2, 29) }
        assertEquals(seeded.time, looked.time)
        assertEquals("2024-02-29", looked.toDateString())
        assertEquals(29, Calendar.getInstance().apply { setEndOfMonth(looked) }.day)
    }
}

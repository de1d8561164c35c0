package calendar

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Calendar helpers. Months are 1-based everywhere (January is 1), as the database rows, the
 * navigation arguments and R.integer.daily_challenge_start_month hold them.
 *
 * One format for a year-month ("yyyyMM", e.g. "202301"), used in result keys and file paths, and
 * one for a date ("yyyy-MM-dd"); both are locale-free so keys built in different files match.
 */
object CalendarUtils {
    @JvmStatic
    fun year(calendar: Calendar): Int = calendar.get(Calendar.YEAR)

    @JvmStatic
    fun month(calendar: Calendar): Int = calendar.get(Calendar.MONTH) + 1

    @JvmStatic
    fun dayOfMonth(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_MONTH)

    /** Number of days in the calendar's month (28 to 31). */
    @JvmStatic
    fun lastDayOfMonth(calendar: Calendar): Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    /** Day 1 of that month at 00:00:00.000. */
    @JvmStatic
    fun setYearMonth(calendar: Calendar, year: Int, month: Int) = calendar.setDate(year, month, 1)

    /** The given hour of the same day, with minutes, seconds and milliseconds cleared. */
    @JvmStatic
    fun setHourOfDay(calendar: Calendar, hour: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** The year-month key, e.g. "202301". */
    @JvmStatic
    fun formatYearMonth(calendar: Calendar): String =
        String.format(Locale.US, "%04d%02d", year(calendar), month(calendar))

    /** The date, e.g. "2023-01-17". */
    @JvmStatic
    fun formatDate(calendar: Calendar): String =
        String.format(Locale.US, "%04d-%02d-%02d", year(calendar), month(calendar), dayOfMonth(calendar))

    /** The date and time, e.g. "2023-01-17 12:00:00". */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String = formatDate(calendar) + String.format(
        Locale.US, " %02d:%02d:%02d",
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
    )

    /** The month as the user reads it, in the device's language, e.g. "January 2023". */
    @JvmStatic
    fun formatMonthLabel(calendar: Calendar): String {
        val locale = Locale.getDefault()
        val format = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yMMMM"), locale)
        format.timeZone = calendar.timeZone
        return format.format(calendar.time)
    }
}

val Calendar.year: Int get() = CalendarUtils.year(this)

val Calendar.month: Int get() = CalendarUtils.month(this)

val Calendar.day: Int get() = CalendarUtils.dayOfMonth(this)

fun Calendar.setYearMonth(year: Int, month: Int) = CalendarUtils.setYearMonth(this, year, month)

/** That day at 00:00:00.000, the time each daily challenge's date is stored with. */
fun Calendar.setDate(year: Int, month: Int, day: Int) {
    set(year, month - 1, day, 0, 0, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Day 1 of [other]'s month at 00:00. */
fun Calendar.setStartOfMonth(other: Calendar) = setDate(other.year, other.month, 1)

/** The last day of [other]'s month at 00:00. */
fun Calendar.setEndOfMonth(other: Calendar) = setDate(other.year, other.month, other.daysInMonth())

fun Calendar.setTimeOfDay(hour: Int) = CalendarUtils.setHourOfDay(this, hour)

fun Calendar.daysInMonth(): Int = CalendarUtils.lastDayOfMonth(this)

fun Calendar.yearMonthKey(): String = CalendarUtils.formatYearMonth(this)

fun Calendar.monthLabel(): String = CalendarUtils.formatMonthLabel(this)

fun Calendar.toDateString(): String = CalendarUtils.formatDate(this)

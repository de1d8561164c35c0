package com.melvanex.sudoku.kingdom.ui.screen.main.daily

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import calendar.toDateString as formatDate
import calendar.setEndOfMonth
import calendar.setStartOfMonth
import calendar.toDateString as toDisplayString
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import app.daily.CalendarDayView as DailyCalendarDateView2
import app.daily.StartDayAnimationCoroutine
import logging.Logger2 as Logger
import theme.ColorSelector.ColorScheme
import java.util.Calendar

/**
 * 한 달의 날짜(1~31일)를 요일별 7열, 최대 6줄의 격자에 배치하는 view.
 */
class DailyCalendarDateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val startDate: Calendar // 화면상의 처음 시작일
    val endDate: Calendar
    val days: List<DailyCalendarDateView2> // 화면상의 처음부터 끝까지 표시할 dateView 목록

    init {
        startDate = Calendar.getInstance() // 초기화시에는 시스템 시간으로 초기화함
        endDate = Calendar.getInstance()
        days = getDayList()
    }

    private fun getDayList(): List<DailyCalendarDateView2> {
        val dayViews: MutableList<DailyCalendarDateView2> = mutableListOf()
        // Always builds 31 day views, one per possible day number; onLayout positions them all.
        for (day in 1..31) {
            val date = DailyCalendarDateView2(context)
            date.setDay(day)
            date.setStatus(PuzzleStatus.NotPlay)
            dayViews.add(date)
            // 100x100 is only the initial size; onLayout replaces the width, height and margins.
            addView(date, LayoutParams(100, 100))
        }
        return dayViews.toList()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Positions are recomputed only when this view's bounds change.
        if (changed) {
            val width = r - l
            val height = b - t
            Logger.log("onLayout -> size:($width, $height)")

            // calendar는 1-based
            // firstDayOfWeek : ex) 1(sunday), 2(monday)...
            var dayOfWeek = startDate.get(Calendar.DAY_OF_WEEK) - 1 // dayOfWeek는 0-based
            val startOfMonth = Calendar.getInstance()
            startOfMonth.setStartOfMonth(startDate)
            startOfMonth.firstDayOfWeek = Calendar.SUNDAY
            startOfMonth.minimalDaysInFirstWeek = 1 // 1주로 인정되려면 최소 몇일이 있어야하나
            val endOfMonth = Calendar.getInstance()
            endOfMonth.setEndOfMonth(startDate)
            endOfMonth.firstDayOfWeek = Calendar.SUNDAY
            // This calendar numbers weeks differently from startOfMonth (7 vs 1 minimum days); those
            // week numbers are only logged, the row count below does not use them.
            endOfMonth.minimalDaysInFirstWeek = 7
            Logger.log("startOfMonth:${startOfMonth.toDisplayString()} -> ${startOfMonth.get(Calendar.WEEK_OF_YEAR)} endOfMonth:${endOfMonth.toDisplayString()} -> ${endOfMonth.get(Calendar.WEEK_OF_YEAR)} ")
            // Number of rows the month needs; used only to centre a short month vertically.
            var weeks = (startOfMonth.get(Calendar.DAY_OF_WEEK) - 1 + endOfMonth.get(Calendar.DAY_OF_MONTH) + 6) / 7
            val iconWidth = width / 7
            // Fixed 7x6 grid. Integer division drops leftover pixels: width 1000 gives cells 142
            // wide and 6 unused pixels.
            val iconHeight = height / 6

            var left = dayOfWeek * iconWidth
            var top = 0
            if (weeks < 6) // 6주보다 적으면 남는 높이의 절반만큼 아래로 내린다.
                // For example, 5 weeks with a cell height of 100 moves the grid down by 50.
                top += (6 - weeks) * iconHeight / 2
            for (day in days) { // 각 요일의 icon들을 한줄씩 위치시킨다.
                val layoutParams = (day.layoutParams as LayoutParams)
                layoutParams.width = iconWidth
                layoutParams.height = iconHeight
                layoutParams.leftMargin = left
                layoutParams.topMargin = top
                day.setLayoutParams(layoutParams)

                // super.onLayout has already run, so the child is placed here directly; the params
                // keep the same position for later passes.
                day.layout(left, top, left + iconWidth, top + iconHeight)
                Logger.log("setPosition -> startDate:${startDate.formatDate()} day:${day.day} top:${top} left:${left}")
                left += iconWidth
                // With Sunday as the first day, column 6 is Saturday, so wrap to the next row.
                if (dayOfWeek == 6) {
                    left = 0
                    top += iconHeight
                }
                dayOfWeek++
                dayOfWeek %= 7
            }
        }
    }

    /** Starts [day]'s animation and asks the other animating days to stop at their next repeat. */
    fun startDayAnimation(day: Int) {
        StartDayAnimationCoroutine(this, day, null).invokeSuspend(Unit)
    }

    fun setColor(colors: ColorScheme) {
        for (day in days) {
            day.setViewColor(colors)
        }
    }
}

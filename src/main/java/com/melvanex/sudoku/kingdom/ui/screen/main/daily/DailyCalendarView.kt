/*
 * Hosts one inflated calendar cell, puts its child views into a DailyCalendarCellBinding, and
 * keeps the label, date grid, badge icon and image tinted with the selected ColorSelector scheme.
 * Colors are applied once at construction and again each time the view is attached. colorListener
 * is registered with SudokuApplication only between attach and detach. startDayAnimation runs
 * animations one after another through updateJob, which detaching cancels.
 */
package com.melvanex.sudoku.kingdom.ui.screen.main.daily

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import app.daily.DailyCalendarViewColorListener
import app.ui.binding.DailyCalendarCellBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.ColorSelector
import theme.ColorSelector.ColorScheme

class DailyCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: DailyCalendarCellBinding
    val colorListener: DailyCalendarViewColorListener
    private var updateJob: Job? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.daily_calendar_cell, this, false)
        addView(view)
        // 필수 view가 없으면 해당 ID 이름과 함께 예외를 던진다.
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val frame = requireChild<ImageView>(R.id.frame)
        val image = requireChild<ImageView>(R.id.image)
        val dateView = requireChild<DailyCalendarDateView>(R.id.date_view)
        val icon = requireChild<ImageView>(R.id.icon)
        val label = requireChild<TextView>(R.id.label)
        // The inflated root is cast to ConstraintLayout, so a layout whose root is another type
        // throws ClassCastException here.
        binding = DailyCalendarCellBinding(view as ConstraintLayout, frame, image, dateView, icon, label)

        colorListener = DailyCalendarViewColorListener(this)
        val selector = ColorSelector.colorSelector
        setViewColor(selector.schemes[selector.selectedIndex])
    }

    /**
     * Suspends the caller until the previous job finishes or is cancelled; when there is no
     * previous job, nothing is awaited.
     */
    suspend fun startDayAnimation(day: Int) {
        // 이전 애니메이션 작업이 끝날 때까지 기다린 후 새로 시작한다.
        updateJob?.join()
        val dateView = binding.dateView
        // The launched job is stored so the next call can wait on it and onDetachedFromWindow can
        // cancel it.
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            dateView.startDayAnimation(day)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SudokuApplication.addColorObserver(colorListener)
        val selector = ColorSelector.colorSelector
        val scheme = selector.schemes[selector.selectedIndex]
        // Reading the scheme again here picks up changes made while detached, when colorListener
        // was not registered.
        setViewColor(scheme)
    }

    override fun onDetachedFromWindow() {
        updateJob?.cancel()
        SudokuApplication.removeColorObserver(colorListener)
        super.onDetachedFromWindow()
    }

    fun setViewColor(colors: ColorScheme) {
        binding.label.setTextColor(colors.textColor)
        binding.dateView.setColor(colors)
        binding.icon.imageTintList = ColorStateList.valueOf(colors.badgeColor)
        binding.image.imageTintList = ColorStateList.valueOf(colors.iconColor)
    }
}

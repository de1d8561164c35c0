/*
 * Shows one card of puzzle statistics: a title, start and clear counts, a clear rate, and average
 * and best times, each with an icon, a label and a divider. The constructor inflates the layout,
 * checks that every child exists, bundles the children into a binding and groups the texts, icons
 * and dividers so a colour scheme can be applied in one pass. Callers fill the card through
 * setTitle and setData. While the view is attached, its colours follow the scheme selected
 * app-wide.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import theme.ColorSelector
import com.google.android.material.card.MaterialCardView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import app.ui.binding.StatsCardBinding2
import app.ui.animation.StatsColorListener
import app.database.entity.PuzzleStats

class StatsCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Built once in init from the inflated layout; setData, setTitle, setCardMargin and
     * setViewColor all reach the children through it.
     */
    val binding: StatsCardBinding2

    /**
     * The three lists below exist only so setViewColor can recolour each group with one loop; a
     * new text, icon or divider must be added to one of them to follow the scheme.
     */
    val textViews: List<TextView>
    val imageViews: List<ImageView>
    val dividers: List<View>

    val colorListener: StatsColorListener

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root rather than this view; the cast in the binding call requires that root
        // to be a FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_stats_card, this, false)
        addView(view)

        // Every child is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val averageTimeIcon: ImageView = requireChild(R.id.icon_average_time)
        val bestTimeIcon: ImageView = requireChild(R.id.icon_best_time)
        val clearCountIcon: ImageView = requireChild(R.id.icon_clear_count)
        val startCountIcon: ImageView = requireChild(R.id.icon_start_count)
        val clearRateIcon: ImageView = requireChild(R.id.icon_clear_rate)
        val cardView: MaterialCardView = requireChild(R.id.stats_card)
        val textAverageTime: TextView = requireChild(R.id.text_average_time)
        val averageTimeLabel: TextView = requireChild(R.id.text_average_time_label)
        val averageTimeDivider: View = requireChild(R.id.text_average_time_line)
        val textBestTime: TextView = requireChild(R.id.text_best_time)
        val bestTimeLabel: TextView = requireChild(R.id.text_best_time_label)
        val bestTimeDivider: View = requireChild(R.id.text_best_time_line)
        val clearCountValue: TextView = requireChild(R.id.text_clear_count)
        val clearCountLabel: TextView = requireChild(R.id.text_clear_count_label)
        val clearCountDivider: View = requireChild(R.id.text_clear_count_line)
        val startCountValue: TextView = requireChild(R.id.text_start_count)
        val startCountLabel: TextView = requireChild(R.id.text_start_count_label)
        val startCountDivider: View = requireChild(R.id.text_start_count_line)
        val titleText: TextView = requireChild(R.id.text_title)
        val titleDivider: View = requireChild(R.id.text_title_line)
        val clearRateLabel: TextView = requireChild(R.id.text_clear_rate_label)
        val clearRateValue: TextView = requireChild(R.id.text_clear_rate)
        val clearRateDivider: View = requireChild(R.id.text_clear_rate_line)

        binding = StatsCardBinding2(
            view as FrameLayout,
            averageTimeIcon,
            bestTimeIcon,
            clearCountIcon,
            startCountIcon,
            clearRateIcon,
            cardView,
            textAverageTime,
            averageTimeLabel,
            averageTimeDivider,
            textBestTime,
            bestTimeLabel,
            bestTimeDivider,
            clearCountValue,
            clearCountLabel,
            clearCountDivider,
            startCountValue,
            startCountLabel,
            startCountDivider,
            titleText,
            titleDivider,
            clearRateValue,
            clearRateLabel,
            clearRateDivider
        )

        textViews = listOf<TextView>(
            titleText,
            startCountValue,
            startCountLabel,
            clearCountValue,
            clearCountLabel,
            clearRateValue,
            clearRateLabel,
            textAverageTime,
            averageTimeLabel,
            textBestTime,
            bestTimeLabel
        )
        imageViews = listOf<ImageView>(
            startCountIcon,
            clearCountIcon,
            clearRateIcon,
            averageTimeIcon,
            bestTimeIcon
        )
        dividers = listOf<View>(
            titleDivider,
            startCountDivider,
            clearCountDivider,
            clearRateDivider,
            averageTimeDivider,
            bestTimeDivider
        )

        colorListener = StatsColorListener(this)

        // Applies the scheme currently selected app-wide; textViews, imageViews and dividers must
        // already be assigned, since setViewColor walks them.
        setViewColor(ColorSelector.colorSelector.colors[ColorSelector.colorSelector.selectedIndex])
        // Runs after setViewColor so the initial colouring cannot overwrite it.
        cardView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Splits whole seconds into hours, minutes and seconds for the stat_time_value format; for
     * 3725 seconds, hours is 3725/60/60 = 1, minutes is (3725 - 3600)/60 = 2 and seconds is 3725 %
     * 60 = 5. Hours are not wrapped, so 90000 seconds gives 25 hours.
     */
    fun setTimeText(textView: TextView, totalSeconds: Int) {
        val hours = totalSeconds / 60 / 60
        val minutes = (totalSeconds - hours * 60 * 60) / 60
        val seconds = totalSeconds % 60

        textView.text = context.getString(R.string.stat_time_value, hours, minutes, seconds)
    }

    /**
     * Re-reads the selected scheme on each attach, because the listener is not registered while
     * detached and the scheme may have changed in the meantime.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setViewColor(ColorSelector.colorSelector.colors[ColorSelector.colorSelector.selectedIndex])
        SudokuApplication.addColorObserver(colorListener)
    }

    /**
     * Removes the listener that onAttachedToWindow added, so the application stops holding this
     * view once it leaves the window.
     */
    override fun onDetachedFromWindow() {
        SudokuApplication.removeColorObserver(colorListener)
        super.onDetachedFromWindow()
    }

    /**
     * Changes the card's existing layout params in place; the cast expects
     * FrameLayout.LayoutParams and throws ClassCastException for any other kind.
     */
    fun setCardMargin(margin: Int) {
        (binding.statsCard.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
    }

    fun setData(puzzleStats: PuzzleStats) {
        binding.statFourText.text = context.getString(R.string.stat_value, puzzleStats.startCount)
        binding.statThreeText.text = context.getString(R.string.stat_value, puzzleStats.clearCount)

        // A start count of zero gives 0 instead of dividing by zero; otherwise the result is a
        // percentage, so 3 clears from 4 starts gives 75.0.
        val clearRate = if (puzzleStats.startCount > 0) puzzleStats.clearCount.toFloat() / puzzleStats.startCount * 100f else 0f
        binding.statSixText.text = context.getString(R.string.stat_value_f, clearRate)

        // Both playtimes are whole seconds, formatted by setTimeText.
        setTimeText(binding.statOneText, puzzleStats.averagePlaytime)
        setTimeText(binding.statTwoText, puzzleStats.bestPlaytime)
    }

    fun setTitle(title: String) {
        binding.statFiveText.text = title
    }

    /**
     * The root and the card share the background colour, and icons are tinted with the text colour
     * so they match the labels.
     */
    fun setViewColor(colors: ColorSelector.ColorScheme) {
        binding.root.setBackgroundColor(colors.background)
        binding.statsCard.setCardBackgroundColor(colors.background)
        textViews.forEach { it.setTextColor(colors.text) }
        imageViews.forEach { it.imageTintList = ColorStateList.valueOf(colors.text) }
        dividers.forEach { it.setBackgroundColor(colors.divider) }
    }
}

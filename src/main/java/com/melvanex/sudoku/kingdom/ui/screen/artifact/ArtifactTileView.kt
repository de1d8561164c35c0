/*
 * A FrameLayout that holds one ArtifactTileView2 per day of a month. update stores the month and
 * the highest achieved day, then builds the tiles. Tiles for days up to that value are
 * highlighted, enabled and show the page image; later days show a placeholder. Tile clicks are
 * forwarded to this view's onItemClick, and animationView picks one tile by position.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide

import app.artifact.ArtifactTileView2
import app.progress.DailyChallengeFiles

import calendar.daysInMonth

import com.melvanex.sudoku.kingdom.R
import java.util.Calendar

class ArtifactTileView (
    context: Context, attrs: AttributeSet?
): FrameLayout(context, attrs, 0) {
    private lateinit var yearMonth: Calendar
    private var selectedIndex: Int = 0
    lateinit var tileItemViews: List<ArtifactTileView2>
    var onItemClick: ((Int) -> Unit)? = null

    // One tile per day of the month; days up to selectedIndex are shown as achieved
    private val itemViews: List<ArtifactTileView2>
        get() {
            val itemViews = mutableListOf<ArtifactTileView2>()
            // Each read creates new tiles and adds them as children, so the getter is read only
            // from update.
            for (dayValue in 1..yearMonth.daysInMonth()) {
                // Example: with selectedIndex 5, days 1 to 5 are achieved and day 6 onward shows
                // the placeholder.
                val isAchieved = dayValue <= selectedIndex
                ArtifactTileView2(context).also {
                    it.calendar = yearMonth
                    it.dayIndex = dayValue
                    it.highlighted = isAchieved
                    it.binding.itemCard.isEnabled = isAchieved
                    val itemBinding = it.binding
                    val itemYearMonth = it.calendar
                    // The calendar was just set to yearMonth two lines up, so this branch runs for
                    // every tile.
                    if (itemYearMonth != null) {
                        itemBinding.dayTextView.text =
                            it.context.resources.getString(R.string.artifact_tile_day, it.dayIndex)
                        Glide.with(it.context)
                            .load(DailyChallengeFiles.frameFile(it.context, itemYearMonth))
                            .into(itemBinding.frameImageView)
                        Glide.with(it.context)
                            .load(DailyChallengeFiles.pageFile(it.context, itemYearMonth, it.dayIndex))
                            .into(itemBinding.pageImageView)
                        if (it.highlighted) {
                            itemBinding.placeholderView.visibility = View.GONE
                            itemBinding.pageImageView.visibility = View.VISIBLE
                        } else {
                            itemBinding.placeholderView.visibility = View.VISIBLE
                            itemBinding.pageImageView.visibility = View.GONE
                        }
                    }
                }.also {
                    // The view's onItemClick is looked up at click time, so a handler set after
                    // update still receives clicks.
                    it.onItemClick = { value ->
                        onItemClick?.invoke(value)
                    }
                }.also(itemViews::add).also(::addView)
            }
            return itemViews.toList()
        }

    val animationView: ArtifactTileView2 get() {
        // update must run first, because tileItemViews is lateinit. selectedIndex is used as a
        // 0-based list position and must be below the number of days.
        return tileItemViews[selectedIndex]
    }

    /**
     * yearMonth and selectedIndex must both be set before itemViews is read, since the getter uses
     * them.
     */
    fun update(targetYearMonth: Calendar, maxDayIndex: Int) {
        yearMonth = targetYearMonth
        selectedIndex = maxDayIndex
        tileItemViews = itemViews
    }
}

/*
 * Lays out grade icons in centred, slightly overlapping rows whose lengths cycle through a fixed
 * pattern, and reveals the tile with a short fade once it has been sized. The tile starts hidden.
 * When its size changes, onSizeChanged either fades in at once or calls setPosition. setPosition
 * derives the icon size from the width, stores calculatedViewHeight, requests that height and
 * places every icon with explicit layout calls. bind pushes the current level into each icon and
 * loads binding.dummyIcon with the next grade. levelUpAnimationFlow runs LevelUpAnimationAction in
 * a main-thread coroutine that is cancelled when the view is detached.
 */
package com.melvanex.sudoku.kingdom.ui.screen.grade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.melvanex.sudoku.kingdom.R
import app.ui.binding.GradeIconCellBinding
import grade.animation.GradeIconViewModel
import grade.animation.GradeIconsBuildLambda
import grade.animation.GradeTileLayoutWaiter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import grade.animation.LevelUpAnimationAction
import logging.Logger2 as Logger

class GradeIconTileView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Rows repeat this pattern through lineSize(). The largest entry (6) becomes iconsPerLine,
     * which decides whether the default icon size fits the width.
     */
    private val lineSizes = listOf(4, 5, 6, 5, 6, 5, 4, 5, 6, 5, 4, 5, 6, 5, 6, 5, 4, 5, 6, 5, 6, 5, 4)
    private val iconsPerLine = lineSizes.maxOrNull() ?: DEFAULT_INT
    /**
     * Job of the most recent levelUpAnimationFlow call; each new call overwrites it.
     */
    private var levelUpJob: Job? = null
    /**
     * Created on first access by GradeIconsBuildLambda, which receives this tile; lineCount, bind
     * and setPosition all read it, so whichever runs first triggers the build.
     */
    internal val iconViews: List<GradeIconView> by lazy(GradeIconsBuildLambda(this))
    @JvmField
    var viewModel: GradeIconViewModel? = null
    @JvmField
    var showOnLayout: Boolean = false
    /**
     * Set to true by fadeIn; nothing in this class sets it back to false.
     */
    var animationStarted: Boolean = false
    var ready = false

    // number of rows needed to hold all icons, following the repeating line sizes
    val lineCount: Int by lazy {
        var iconCount = 0
        var lines = 0
        // Example: 10 icons fill 4, then 9, then 15 slots, giving 3 lines; with no icons the loop
        // never runs and the count is 0.
        while (iconCount < iconViews.size) {
            iconCount += lineSize(lines)
            lines++
        }
        lines
    }
    @JvmField
    val binding: GradeIconCellBinding
    /**
     * Written by setPosition and 0 until then; onSizeChanged compares the measured height against
     * it plus the padding.
     */
    var calculatedViewHeight: Int = DEFAULT_INT
    var onIconClicked: ((GradeIconView) -> Unit)? = null


    /**
     * Wraps modulo the 23-entry pattern, so row 23 reuses the first length of 4.
     */
    fun lineSize(i: Int) = lineSizes[i % lineSizes.size]

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.grade_icon_cell, this, false)
        addView(rootView)
        val gradeIcon = ViewBindings.findChildViewById<GradeIconView>(rootView, R.id.grade_icon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.grade_icon))
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottie_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lottie_view))
        binding = GradeIconCellBinding(rootView as FrameLayout, gradeIcon, lottieView)
        // Kept hidden and fully transparent until fadeIn, so icons are not seen before setPosition
        // has placed them.
        alpha = DEFAULT_INT.toFloat()
        visibility = INVISIBLE
        // Each global layout pass notifies GradeTileLayoutWaiter, which is given this tile.
        viewTreeObserver.addOnGlobalLayoutListener(GradeTileLayoutWaiter(this))
    }

    /**
     * Always restarts from alpha 0 and animates to 1 over 100 ms, even if the tile was already
     * visible.
     */
    fun fadeIn() {
        animationStarted = true
        visibility = VISIBLE
        alpha = DEFAULT_INT.toFloat()
        val animate = animate()
        animate.duration = 100
        animate.alpha(1f)
        animate.start()
    }


    /**
     * Every icon gets the current level, which shows the colour image of each grade at or below
     * it; the dummy icon gets the next grade and that same level, so it also shows in colour.
     */
    fun bind(viewModel: GradeIconViewModel, currentGradeLevel: Int) {
        this.viewModel = viewModel
        iconViews.forEach {
            it.setCurrentLevel(currentGradeLevel)
        }

        binding.dummyIcon.grade = viewModel.repository.gradeById(currentGradeLevel + 1)
        binding.dummyIcon.setCurrentLevel(currentGradeLevel + 1)
    }

    internal fun setPosition(viewWidth: Int) {
        var lineSize = lineSize(DEFAULT_INT)
        var lineIndex = 0
        val defaultIconSize = context.resources.getDimensionPixelSize(R.dimen.grade_icon_size)
        // Width the widest row of 6 icons needs at the default size with 10% overlap: for 100 px
        // icons, 600 − 5×10 = 550.
        val requiredViewWidth = requiredViewWidth(defaultIconSize, marginRatio = -0.1f, iconsPerLine)
        // A view wider than that keeps the default size; otherwise the width is split by 6, so a
        // 480 px view gives 80 px icons.
        val iconWidth = if (requiredViewWidth < viewWidth) defaultIconSize else viewWidth / iconsPerLine

        Logger.log("defaultIconSize:$defaultIconSize requiredViewWidth:$requiredViewWidth viewWidth:$viewWidth iconWidth:$iconWidth")

        val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.padding_small_2)

        val currentIconSize = minOf(iconWidth, defaultIconSize)
        val lineCount = lineCount
        val verticalMarginRatio = -0.2f
        val verticalMargin = (currentIconSize.toFloat() * verticalMarginRatio).toInt()
        // Rows overlap by 20% of the icon size: 3 lines of 100 px icons give 300 + 2×(−20) = 260.
        calculatedViewHeight = currentIconSize * lineCount + ((lineCount - 1) * verticalMargin)

        // The cast requires FrameLayout.LayoutParams from the parent; any other type throws
        // ClassCastException.
        val params = (layoutParams as LayoutParams).apply {
            height = calculatedViewHeight
            width = viewWidth
        }
        setPadding(0, 0, 0, bottomPadding)
        layoutParams = params
        invalidate()

        val horizontaMarginRatio = -0.1f
        val horizontalMargin = (currentIconSize.toFloat() * horizontaMarginRatio).toInt()

        // Each row is centred on its own length: a 4-icon row of 100 px icons needs 370 px, so in
        // 600 px it starts at 115.
        var left = (viewWidth - requiredViewWidth(currentIconSize, horizontaMarginRatio, lineSize)) / 2
        var right = left + currentIconSize
        var top = 0
        var bottom = currentIconSize + top

        var count = 0
        Logger.log("iconSize: $currentIconSize calculatedViewHeight:$calculatedViewHeight lines:${this.lineCount}")
        // Margins are stored for later layout passes, and layout is also called directly so each
        // icon's frame is set right away.
        iconViews.forEach {
            val lParams = (it.layoutParams as LayoutParams).apply {
                width = currentIconSize
                height = currentIconSize
                leftMargin = left
                topMargin = top
            }
            it.layoutParams = lParams
            it.layout(left, top, right, bottom)

            count++

            left = right + horizontalMargin
            right = left + currentIconSize
            // After the last icon of a row, take the next pattern length, recentre, and step down
            // by the icon size minus the vertical overlap.
            if (count == lineSize) {
                lineIndex++
                lineSize = lineSize(lineIndex)
                left = (viewWidth - requiredViewWidth(currentIconSize, horizontaMarginRatio, lineSize)) / 2
                right = left + currentIconSize
                count = 0
                top = bottom + verticalMargin
                bottom = currentIconSize + top
            }
        }
    }

    /**
     * The level-up run: the new grade's icon flies to its tile ([valueAnimationLambda] gets the
     * tile's top, to scroll to it), then [completeAnimationLambda] runs.
     */
    fun levelUpAnimationFlow(valueAnimationLambda: (Int) -> Unit, completeAnimationLambda: () -> Unit) {
        levelUpJob = CoroutineScope(Dispatchers.Main).launch {
            LevelUpAnimationAction(this@GradeIconTileView, valueAnimationLambda, completeAnimationLambda).start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the level-up coroutine once the view leaves the window.
        levelUpJob?.cancel()
        levelUpJob = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.log("size:($w, $h) calculatedViewHeight:$calculatedViewHeight paddingTop:$paddingTop paddingBottom:$paddingBottom")
        // A height equal to the calculated height plus padding means setPosition's layoutParams
        // already took effect, so only fade in. Otherwise setPosition sets the new height; its
        // request, made during layout, is dropped, and GradeTileLayoutWaiter's layout applies it.
        if (paddingTop + calculatedViewHeight + paddingBottom == h) {
            fadeIn()
            return
        }
        // Fades in here only when showOnLayout is set; otherwise the tile stays hidden until the
        // height-match branch or another caller runs fadeIn.
        setPosition(w)
        if (showOnLayout) {
            fadeIn()
        }
    }

    companion object {
        private const val DEFAULT_INT = 0

        /**
         * The margin is truncated toward zero: 95 px icons at −0.1 give −9 each, so 5 icons need
         * 475 − 36 = 439.
         */
        private fun requiredViewWidth(iconSize: Int, marginRatio: Float, iconCount: Int): Int {
            val horizontalMargin = (iconSize.toFloat() * marginRatio).toInt()
            return iconSize * iconCount + ((iconCount - 1) * horizontalMargin)
        }
    }
}

/*
 * Shows a card with a horizontally scrolling row of color-scheme swatches and a close button, and
 * animates its own width to open or close. The constructor inflates the row layout and builds one
 * CheckToggleView per scheme of ColorSelector.colorSelector. It marks the selected swatch and
 * gives each swatch a ColorPaletteClickListener. animateTransition animates the width between
 * minWidth and maxWidth, and TransitionEndListener then finishes the change. The owner must set
 * maxWidth, minWidth and onTransitionAnimationEnd before the first transition.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import app.ui.animation.CheckToggleView
import app.ui.animation.ColorPaletteClickListener
import app.ui.animation.HidePaletteOnClick
import app.artifact.ArtifactViewUpdateListener
import com.google.android.material.card.MaterialCardView
import com.melvanex.sudoku.kingdom.R
import app.ui.binding.CardScrollRowBinding
import logging.Logger2
import theme.ColorSelector

class ColorPaletteView : MaterialCardView {

    private lateinit var binding: CardScrollRowBinding
    @JvmField
    val toggleViews: MutableList<CheckToggleView> = mutableListOf()
    /**
     * The latest transition animator; animateTransition checks it so a second transition cannot
     * overlap one under way.
     */
    private var animator: Animator = ValueAnimator()
    @JvmField
    var colorChangeAnimator: Animator = ValueAnimator()
    /**
     * Set true when an entering transition starts and false only when an exiting one ends, so it
     * stays true through the whole exit animation.
     */
    @JvmField
    var visible = false
    var maxWidth: Int = 0
    var minWidth: Int = 0
    /**
     * Receives each transition's direction; being lateinit, it throws
     * UninitializedPropertyAccessException if a transition ends before it is assigned.
     */
    lateinit var onTransitionAnimationEnd: (entering: Boolean) -> Unit

    /**
     * Pins the width to its final value, then hides the card and clears visible after an exit, and
     * only then calls the callback, so the callback sees the final state.
     */
    private class TransitionEndListener(
        private val endWidth: Int,
        private val entering: Boolean,
        private val palette: ColorPaletteView,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val layoutParams = palette.layoutParams
            layoutParams.width = endWidth
            palette.layoutParams = layoutParams

            if (!entering) {
                palette.visibility = View.GONE
                palette.visible = false
            }

            palette.onTransitionAnimationEnd(entering)
            Logger2.log("color_palette.left:%d, right:%d", palette.left, palette.right)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.card_scroll_row, this, false)
        addView(view)
        // Look up the required child views of the inflated layout.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.palette_container)
            ?: throw missingView(R.id.palette_container)
        val actionButton = ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.palette_close_button)
            ?: throw missingView(R.id.palette_close_button)
        val cardView = view as MaterialCardView
        val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.palette_scroll)
            ?: throw missingView(R.id.palette_scroll)
        binding = CardScrollRowBinding(cardView, container, actionButton, cardView, scrollView)
        // In the layout editor no scheme data is read, so the preview shows an empty row and its
        // close button.
        if (isInEditMode) return
        for (colorSchemes in ColorSelector.colorSelector.schemes) {
            val checkView = CheckToggleView(getContext(), null, 0, 6)
            if (colorSchemes.id == ColorSelector.colorSelector.selectedIndex) {
                checkView.setChecked(true)
            }
            checkView.setBackColor(colorSchemes.swatchBackColor)
            checkView.fillPaint.setColor(colorSchemes.swatchColor)
            checkView.strokePaint.setColor(colorSchemes.checkColor)
            checkView.setOnClickListener(ColorPaletteClickListener(this, checkView, colorSchemes))
            toggleViews.add(checkView)
            // The swatch is added before its params are changed because addView gives it
            // LinearLayout params; before that layoutParams is null and the cast would fail.
            binding.container.addView(checkView)
            (checkView.layoutParams as LinearLayout.LayoutParams).apply {
                width = getContext().resources.getDimensionPixelOffset(R.dimen.size_palette_entry)
                height = getContext().resources.getDimensionPixelOffset(R.dimen.size_palette_entry)
                weight = 1f
                checkView.layoutParams = this
            }
        }

        binding.actionButton.onClick = HidePaletteOnClick(this)
    }

    /**
     * Returns true once a width animation that opens (entering) or closes the palette has started,
     * or false with nothing changed while the previous one is unfinished.
     */
    fun animateTransition(entering: Boolean): Boolean {
        Logger2.log("running:%b started:%b", animator.isRunning, animator.isStarted)
        // A call made while an animation is pending or running is ignored, and false tells the
        // caller that nothing started.
        if (animator.isStarted) {
            Logger2.log("animation is running.")
            return false
        }
        val startWidth: Int
        val endWidth: Int

        if (entering) {
            startWidth = minWidth
            endWidth = maxWidth
            // On opening, if the selected swatch would end past maxWidth, the row scrolls so that
            // swatch starts at the left edge. With 48 px entries and selectedIndex 5, left is 240
            // and right 288. With maxWidth 200 the row scrolls to 240; with maxWidth 300 it stays
            // put.
            val paletteEntryWidth = context.resources.getDimensionPixelOffset(R.dimen.size_palette_entry)
            val left = ColorSelector.colorSelector.selectedIndex * paletteEntryWidth
            val right = left + paletteEntryWidth
            if (right > maxWidth) binding.scrollView.scrollX = left

        } else {
            startWidth = maxWidth
            endWidth = minWidth
        }
        Logger2.log("entering:$entering startWidth:$startWidth endWidth:$endWidth")
        val valueAnimator = ValueAnimator()
        // isStarted is already true during this 50 ms delay. The change then takes 250 ms, slowing
        // down when opening and speeding up when closing.
        valueAnimator.startDelay = 50L
        valueAnimator.duration = 250L
        valueAnimator.setIntValues(startWidth, endWidth)
        valueAnimator.interpolator = if (entering) DecelerateInterpolator(1.2f) else AccelerateInterpolator(1.2f)
        valueAnimator.addUpdateListener(ArtifactViewUpdateListener(this, 3))
        valueAnimator.addListener(TransitionEndListener(endWidth, entering, this))
        valueAnimator.start()
        animator = valueAnimator
        // Shown right after start, while hiding on exit waits for TransitionEndListener.
        if (entering) {
            visibility = VISIBLE
            visible = true
        }
        Logger2.log("color_palette.left:%d, right:%d", left, right)
        return true
    }

    /**
     * Makes the card flat, gives it the scheme background and outlines it 1 dp wide in the
     * foreground color at alpha 50 of 255. The close button gets the background color, a
     * foreground-tinted icon and the scheme ripple.
     */
    fun setColor(colors: ColorSelector.ColorScheme) {
        binding.secondaryCard.cardElevation = 0f
        binding.secondaryCard.setCardBackgroundColor(colors.backgroundColor)
        binding.secondaryCard.strokeColor = ColorUtils.setAlphaComponent(colors.foregroundColor, 50)
        binding.secondaryCard.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics
        ).toInt()
        binding.actionButton.setBackgroundColor(colors.backgroundColor)
        binding.actionButton.iconTint = ColorStateList.valueOf(colors.foregroundColor)
        binding.actionButton.setRippleColor(ColorStateList.valueOf(colors.rippleColor))
    }
}

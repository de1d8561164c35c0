/*
 * Builds a clickable card by inflating a layout into this ConstraintLayout and gathering its
 * required child views into a PanelBinding. Construction fails at once if any expected child is
 * absent. Button clicks are relayed to the settable onClick callback, and setColor applies a
 * colour scheme to the bound icons and text.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import app.ui.binding.PanelBinding
import theme.ColorSelector

class PuzzleGradeCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    val binding : PanelBinding
    /**
     * Read at click time, so assigning it after construction still takes effect; while null,
     * clicks do nothing.
     */
    var onClick : (() -> Unit)? = null

    init {
        // With attachToRoot false, the inflated root is added as this view's single child by the
        // addView call below.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_puzzle_grade_card, this, false)
        addView(v)

        // Searches only inside the inflated root and throws a NullPointerException naming the
        // missing ID's resource.
        fun <T: View> findRequiredView(id: Int): T {
            return ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(id)))
        }

        var container = findRequiredView<View>(R.id.puzzleGradeCardContainer)
        var button = findRequiredView<SoundEffectButton>(R.id.puzzleGradeCardContent)
        var guideIcon = findRequiredView<AppCompatImageView>(R.id.puzzleGradeCardGuideIcon)
        var guideText = findRequiredView<TextView>(R.id.puzzleGradeCardGuideText)
        var timerIcon = findRequiredView<ImageView>(R.id.puzzleGradeCardTimerIcon)
        var titleIcon = findRequiredView<AppCompatImageView>(R.id.puzzleGradeCardTitleIcon)
        var titleIconBackground = findRequiredView<View>(R.id.puzzleGradeCardTitleIconBackground)
        var titleImage = findRequiredView<AppCompatImageView>(R.id.puzzleGradeCardTitleImage)
        var titleText = findRequiredView<TextView>(R.id.puzzleGradeCardTitleText)

        // The cast throws ClassCastException unless the layout's root element is a
        // ConstraintLayout.
        binding = PanelBinding(
            v as ConstraintLayout,
            container,
            button,
            guideIcon,
            guideText,
            timerIcon,
            titleIcon,
            titleIconBackground,
            titleImage,
            titleText
        )

        // Forward clicks on the card's button to this view's listener
        button.onClick = { onClick?.invoke() }

    }

    /**
     * ColorStateList.valueOf gives one tint for every state, so pressed or disabled icons keep the
     * same colour.
     */
    fun setColor(colors: ColorSelector.ColorScheme) {
        binding.icon.imageTintList = ColorStateList.valueOf(colors.iconColor)
        binding.thirdIcon.imageTintList = ColorStateList.valueOf(colors.iconColor)
        binding.subtitle.setTextColor(colors.textColor)
        binding.title.setTextColor(colors.textColor)
    }

}

/*
 * Compound view for the daily challenge entry that inflates its layout, binds the button, divider,
 * icons and labels, and forwards button clicks to the replaceable onClick callback. setColor
 * applies a color scheme's text color to the labels and the first icon, and its icon tint to the
 * binding's icon.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import app.ui.binding.DividerInfoBinding
import theme.ColorSelector

class PuzzleDailyChallengeView(context: Context, attributes: AttributeSet?) :
    ConstraintLayout(context, attributes, 0) {
  val binding: DividerInfoBinding
  /**
   * Optional click handler; while it is null, button clicks do nothing.
   */
  var onClick: (() -> Unit)? = null

  init {
    // Inflated without attaching and added explicitly, which keeps the inflated root for the
    // binding.
    val view = LayoutInflater.from(context).inflate(R.layout.puzzle_daily_challenge, this, false)
    addView(view)

    // Looks up a required child view and reports the missing resource name otherwise
    fun <T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id))

    val button = requireView<SoundEffectButton>(R.id.daily_challenge_button)
    val divider = requireView<View>(R.id.daily_challenge_divider)
    val firstImage = requireView<ImageView>(R.id.daily_challenge_icon_1)
    val secondImage = requireView<ImageView>(R.id.daily_challenge_icon_2)
    val firstText = requireView<TextView>(R.id.daily_challenge_label_1)
    val secondText = requireView<TextView>(R.id.daily_challenge_label_2)
    val thirdImage = requireView<ImageView>(R.id.daily_challenge_mark)

    binding =
        DividerInfoBinding(
            view as ConstraintLayout,
            button,
            divider,
            firstImage,
            secondImage,
            firstText,
            secondText,
            thirdImage)
    // The lambda reads onClick at click time, so a handler assigned after construction still takes
    // effect.
    button.onClick = { onClick?.invoke() }
  }

  fun setColor(colorScheme: ColorSelector.ColorScheme) {
    binding.apply {
      secondLabel.setTextColor(colorScheme.textColor)
      firstLabel.setTextColor(colorScheme.textColor)
      // ColorStateList.valueOf gives each icon one color for every state.
      firstIcon.imageTintList = ColorStateList.valueOf(colorScheme.textColor)
      icon.imageTintList = ColorStateList.valueOf(colorScheme.iconTint)
    }
  }
}

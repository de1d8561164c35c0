/*
 * Displays elapsed play time as hh:mm:ss with one TextSwitcher per digit, sliding a new digit in
 * when it changes. The init block inflates the header layout, binds the two separators and six
 * switchers, and loads separate slide animations for each switcher. Assigning playtime then
 * updates the switchers, and setTextColor recolors all of them and the separators.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBindings
import com.melvanex.sudoku.kingdom.R
import app.ui.binding.TextSwitcherHeaderBinding

class AnimationTimerView(context: Context, attributes: AttributeSet?) :
    LinearLayout(context, attributes, 0) {

  /**
   * Seconds of play; the setter splits the value into hours, minutes and seconds, e.g. 3725 gives
   * 1, 2 and 5, which become the digit strings 0,1,0,2,0,5.
   */
  var playtime: Int = 0
    set(value) {
      field = value
      val hours = value / 60 / 60
      val minutes = (value - (hours * 60 * 60)) / 60
      val seconds = value % 60

      // Splits a value into its tens and units digits, e.g. 47 gives ("4", "7") and 5 gives ("0",
      // "5").
      fun getTime(value: Int): Pair<String, String> {
        val front = value / 10
        val back = value - (front * 10)
        return Pair(front.toString(), back.toString())
      }

      val hoursTime = getTime(hours)
      val minutesTime = getTime(minutes)
      val secondsTime = getTime(seconds)

      val timerStrings =
          listOf(
              hoursTime.first, hoursTime.second,
              minutesTime.first, minutesTime.second,
              secondsTime.first, secondsTime.second)

      // Entry i of timerStrings drives switchers[i], so both lists must keep hours-tens-first
      // order; only digits that differ from the shown text are set, so unchanged digits do not
      // replay the slide animation.
      timerStrings.forEachIndexed { index, text ->
        val currentTextView: TextView = switchers[index].currentView as TextView
        if (currentTextView.text != text) {
          switchers[index].setText(text)
        }
      }
    }

  val binding: TextSwitcherHeaderBinding
  val switchers: MutableList<TextSwitcher> = mutableListOf()

  init {
    // Inflated without attaching and then added explicitly, so the inflated root can be handed to
    // the binding.
    val view = LayoutInflater.from(context).inflate(R.layout.text_switcher_header, this, false)
    addView(view)

    // Looks up a required child view and reports the missing resource name otherwise
    fun <T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id))

    val titleText = requireView<TextView>(R.id.timer_separator_1)
    val subtitleText = requireView<TextView>(R.id.timer_separator_2)
    val firstTextSwitcher = requireView<TextSwitcher>(R.id.timer_switcher_1)
    val secondTextSwitcher = requireView<TextSwitcher>(R.id.timer_switcher_2)
    val thirdTextSwitcher = requireView<TextSwitcher>(R.id.timer_switcher_3)
    val fourthTextSwitcher = requireView<TextSwitcher>(R.id.timer_switcher_4)
    val fifthTextSwitcher = requireView<TextSwitcher>(R.id.timer_switcher_5)
    val sixthTextSwitcher = requireView<TextSwitcher>(R.id.timer_switcher_6)

    binding =
        TextSwitcherHeaderBinding(
            view as LinearLayout,
            titleText,
            subtitleText,
            firstTextSwitcher,
            secondTextSwitcher,
            thirdTextSwitcher,
            fourthTextSwitcher,
            fifthTextSwitcher,
            sixthTextSwitcher)

    // This order is the display order that the playtime setter indexes into.
    switchers.addAll(
        listOf(
            firstTextSwitcher,
            secondTextSwitcher,
            thirdTextSwitcher,
            fourthTextSwitcher,
            fifthTextSwitcher,
            sixthTextSwitcher))

    // Each text switcher gets its own in/out animation instances
    switchers.forEach { switcher ->
      switcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
      switcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
    }
  }

  /**
   * Colors both the current and the next view of each switcher, so the digit that slides in on the
   * next change keeps the color.
   */
  fun setTextColor(@ColorInt textColor: Int) {
    switchers.forEach {
      (it.currentView as TextView).setTextColor(textColor)
      (it.nextView as TextView).setTextColor(textColor)
    }
    binding.titleText.setTextColor(textColor)
    binding.subtitleText.setTextColor(textColor)
  }
}

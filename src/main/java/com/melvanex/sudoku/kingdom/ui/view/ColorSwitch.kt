/*
 * Gives a Material switch two-state thumb and track tints: checked uses the given colors, and
 * unchecked uses textColor with its HSL lightness scaled down in light mode and up in dark mode.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.melvanex.sudoku.kingdom.R
import com.google.android.material.switchmaterial.SwitchMaterial

class ColorSwitch : SwitchMaterial {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.switchStyle)

    fun applySwitchTints(checkedThumbColor: Int, checkedTrackColor: Int, textColor: Int, lightMode: Boolean) {
        // The checked state is listed first; the negated attribute matches the unchecked state.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))

        setTextColor(textColor)
        val hsl = FloatArray(3)
        // The hsl array is reused, but each colorToHSL call refills it before scaling. In dark
        // mode a text lightness of 0.2 gives the unchecked thumb 0.8 and the track 0.7.
        if (lightMode) {
            thumbTintList = ColorStateList(states, intArrayOf(checkedThumbColor,
                ColorUtils.HSLToColor(ColorUtils.colorToHSL(textColor, hsl).let { hsl[2] *= 0.30f; hsl })))
            trackTintList = ColorStateList(states, intArrayOf(checkedTrackColor,
                ColorUtils.HSLToColor(ColorUtils.colorToHSL(textColor, hsl).let { hsl[2] *= 0.35f; hsl })))
        } else {
            thumbTintList = ColorStateList(states, intArrayOf(checkedThumbColor,
                ColorUtils.HSLToColor(ColorUtils.colorToHSL(textColor, hsl).let { hsl[2] *= 4.00f; hsl })))
            trackTintList = ColorStateList(states, intArrayOf(checkedTrackColor,
                ColorUtils.HSLToColor(ColorUtils.colorToHSL(textColor, hsl).let { hsl[2] *= 3.50f; hsl })))
        }
    }
}

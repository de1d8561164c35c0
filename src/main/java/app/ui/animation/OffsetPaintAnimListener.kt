/*
 * Turns ValueAnimator frames into CheckToggleView radii or a NumberButton stroke alpha, chosen by
 * kind. Kinds 0 and 1 derive inner radii from one animated outer radius. Other kinds need an
 * integer animator, since Paint alpha is an Int from 0 to 255.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton

class OffsetPaintAnimListener(
    val target: View,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Sets outerRadius and ringRadius, inset by strokeInset
            0 -> {
                val v = target as CheckToggleView
                val value = animator.animatedValue as Float
                v.outerRadius = value
                v.ringRadius = value - v.strokeInset
                v.invalidate()
            }
            // Sets outerRadius, ringRadius and tickRadius, each inset by strokeInset
            1 -> {
                val v = target as CheckToggleView
                val value = animator.animatedValue as Float
                v.outerRadius = value
                v.ringRadius = value - v.strokeInset
                // This reads the ringRadius written just above, so for value 20 and strokeInset 2
                // the radii become 20, 18 and 16.
                v.tickRadius = v.ringRadius - v.strokeInset
                v.invalidate()
            }
            // Fades NumberButton.strokePaint
            else -> {
                val v = target as NumberButton
                v.strokePaint.alpha = animator.animatedValue as Int
                v.invalidate()
            }
        }
    }
}

/*
 * Feeds ValueAnimator frames to a target picked by kind: kind 0 redraws a CheckToggleView tick
 * stroke of growing length, and any other kind recolors a SoundEffectButton's text and icon with
 * an Int color.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton

class PathLineAnimListener(
    val target: View,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Draws checkPath from (tickX1, tickY1) toward (tickX2, tickY2)
            0 -> {
                val v = target as CheckToggleView
                v.checkPath.rewind()
                v.checkPath.moveTo(v.tickX1, v.tickY1)
                // With tick points (0, 0) and (10, 20) and value 0.5, the line ends at (5, 10).
                // The rewind above drops the previous frame's segment first.
                v.checkPath.lineTo(
                    v.tickX1 + (v.tickX2 - v.tickX1) * (animator.animatedValue as Float),
                    v.tickY1 + (v.tickY2 - v.tickY1) * (animator.animatedValue as Float)
                )
                v.invalidate()
            }
            // Animates the button's text color and icon tint
            else -> {
                val v = target as SoundEffectButton
                val color = animator.animatedValue as Int
                v.setTextColor(color)
                v.iconTint = ColorStateList.valueOf(color)
            }
        }
    }
}

/*
 * Sends each ValueAnimator frame to a CheckToggleView's tickRadius, with a redraw, for kind 0, or
 * to a SoundEffectButton's background color otherwise.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton

class ViewPropertyAnimListener(
    val target: View,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Animates CheckToggleView.tickRadius
            0 -> {
                val v = target as CheckToggleView
                v.tickRadius = animator.animatedValue as Float
                v.invalidate()
            }
            // Animates the button's background color
            else -> {
                val v = target as SoundEffectButton
                // setBackgroundColor repaints the button itself, and the animator must produce Int
                // colors.
                v.setBackgroundColor(animator.animatedValue as Int)
            }
        }
    }
}

/*
 * Copies each float frame of a ValueAnimator into a CheckToggleView's fillRadius, then invalidates
 * the view so its next draw uses that radius.
 */
package app.ui.animation

import android.animation.ValueAnimator

class FloatFieldAnimListener(
    val view: CheckToggleView,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // fillRadius animator
            0 -> {
                // An integer animator would make this cast throw.
                view.fillRadius = animator.animatedValue as Float
                view.invalidate()
            }
            // Same update as kind 0
            else -> {
                view.fillRadius = animator.animatedValue as Float
                view.invalidate()
            }
        }
    }
}

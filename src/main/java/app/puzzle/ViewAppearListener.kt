/*
 * On each frame, lifts the target view into place while growing and fading it in. At fraction 0.5
 * it sits 100 px below rest at half size and half opacity.
 */
package app.puzzle

import android.animation.ValueAnimator
import android.view.View

class ViewAppearListener(private val targetView: View, translationYStart: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val listener = this
        val value = animation.animatedValue as Float
        listener.targetView.translationY = (1f - value) * 200
        listener.targetView.scaleX = value
        listener.targetView.scaleY = value
        listener.targetView.alpha = value
    }
}

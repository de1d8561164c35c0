/*
 * Animator listener that scales the current item's bottom icon on each animation frame.
 */
package app.home

import android.animation.ValueAnimator

internal class ScaleAnimationListener(private val prevItemWidth: Float, width: Float, private val holder: HomeListAdapter.CurrentItemViewHolder): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        // prevItemWidth から 0.8 へ補間する
        val scale = (0.8f - prevItemWidth) * (animation.animatedValue as Float) + prevItemWidth
        holder.binding.bottomIcon.apply {
            scaleX = scale
            scaleY = scale
        }

    }

}

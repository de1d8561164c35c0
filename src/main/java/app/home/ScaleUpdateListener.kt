package app.home

import android.animation.ValueAnimator

// endScale is accepted but not used; the scale is computed from startScale only
internal class ScaleUpdateListener(
    private val startScale: Float,
    endScale: Float,
    private val holder: HomeListAdapter.NextItemViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedValue is cast to Float, so this listener only suits float animators.
        val scale = (1.0f - startScale) * (animator.animatedValue as Float) + startScale
        // Using the same value on both axes keeps the content's proportions.
        holder.binding.contentLayout.scaleX = scale
        holder.binding.contentLayout.scaleY = scale
    }
}

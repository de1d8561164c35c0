package app.home

import android.animation.ValueAnimator
import androidx.appcompat.graphics.drawable.a_2

// endScale is accepted but not used; the scale is computed from startScale only
class ScaleUpdateListener(
    private val startScale: Float,
    endScale: Float,
    private val holder: HomeListAdapter.NextItemViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedValue is cast to Float, so this listener only suits float animators.
        val scale = a_2.a(1.0f, startScale, animator.animatedValue as Float, startScale)
        // Using the same value on both axes keeps the flag's proportions.
        holder.binding.flagView.scaleX = scale
        holder.binding.flagView.scaleY = scale
    }
}

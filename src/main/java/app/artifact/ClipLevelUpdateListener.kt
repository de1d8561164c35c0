/*
 * Drives a ClipDrawable's reveal from an animator: each update scales the Float value to the 0 to
 * 10000 level range, so 0.25 gives level 2500.
 */
package app.artifact

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable

class ClipLevelUpdateListener(
    private val drawable: ClipDrawable,
    // Not used by this listener
    kind: Int,
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        drawable.level = ((animator.animatedValue as Float) * 10000).toInt()
    }

}

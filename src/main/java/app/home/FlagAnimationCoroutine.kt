/*
 * Slides the current item's title and subtitle back into place, pauses, and then runs a 0-to-1
 * value animation that drives a scale listener on the bottom icon. The caller's callback runs only
 * when that value animation finishes.
 */
package app.home

import android.animation.Animator
import android.animation.ValueAnimator
import kotlinx.coroutines.delay

internal suspend fun startFlagAnimation(holder: HomeListAdapter.CurrentItemViewHolder, onEnd: () -> Unit) {
    val duration = 300L
    holder.binding.titleText.animate().translationY(0.0f).setDuration(duration).start()
    holder.binding.subtitleText.animate().translationY(0.0f).setDuration(duration).start()
    // 500 ms covers the 300 ms slides plus a 200 ms pause, so the icon starts only after the text
    // has settled.
    delay(500L)
    val animation: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    // The listener gets the icon's current scaleX and 0.8f.
    animation.addUpdateListener(
        ScaleAnimationListener(holder.binding.bottomIcon.scaleX, 0.8f, holder)
    )
    animation.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // ValueAnimator also calls onAnimationEnd after a cancel, so onEnd still runs if the
            // animation is cancelled.
            override fun onAnimationEnd(animator: Animator) { onEnd() }
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
        }
    )
    animation.start()
}

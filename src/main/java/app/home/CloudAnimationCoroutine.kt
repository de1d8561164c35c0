/*
 * Starts a randomly chosen cloud drift animation on the given view after a random pause, so that
 * several clouds do not move in step.
 */
package app.home

import android.view.animation.AnimationUtils
import com.melvanex.sudoku.kingdom.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun startCloudAnimation(cloudView: HomeBackgroundAdapter.FixedStarView) {
    // The range is inclusive, so the pause is anywhere from 0 to 5000 ms.
    val delayMillis = (0..5000).random().toLong()
    delay(delayMillis)
    // The view is animated on the main thread; the suspend function returns once this is launched,
    // without waiting for it.
    CoroutineScope(Dispatchers.Main).launch {
        cloudView.clearAnimation()
        val animations = listOf(
            AnimationUtils.loadAnimation(cloudView.context, R.anim.cloud_move_large),
            AnimationUtils.loadAnimation(cloudView.context, R.anim.cloud_move_middle),
            AnimationUtils.loadAnimation(cloudView.context, R.anim.cloud_move_small)
        )
        cloudView.startAnimation(animations.random())
    }
}

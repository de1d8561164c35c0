/*
 * When an animation ends, this waits five seconds on the main thread and then asks the fragment to
 * start its play button animation. Each end launches its own new coroutine scope.
 */
package app.home

import android.view.animation.Animation
import listener.AnimationEndListener
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FadeInButtonsListener(val fragment: HomeFragment) : AnimationEndListener() {
    override fun onAnimationEnd(animation: Animation) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(5.seconds.toLong(DurationUnit.MILLISECONDS))
            fragment.startPlayButtonAnimation()
        }
    }
}

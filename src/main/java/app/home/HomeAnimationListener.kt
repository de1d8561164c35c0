/*
 * Keeps the start button's animation looping: each time a run ends, a main-thread coroutine waits
 * ten seconds and asks the fragment to start it again.
 */
package app.home

import android.view.animation.Animation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.AnimationEndListener

/**
 * Calls [HomeFragment.startPlayButtonAnimation] ten seconds after the start button's shake animation ends.
 */
class HomeAnimationListener(private val fragment: HomeFragment) : AnimationEndListener() {
    override fun onAnimationEnd(animation: Animation?) {
        // Each end event launches its own coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            delay(10000)
            fragment.startPlayButtonAnimation()
        }
    }
}

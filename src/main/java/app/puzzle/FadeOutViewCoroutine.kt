/*
 * Waits one second, then fades the wand image to transparent. The owner's animating flag stays
 * true until the fade ends; only then is it cleared and onEnd called.
 */
package app.puzzle

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun fadeOutView(owner: PuzzleAnimationManager, onEnd: () -> Unit) {
    delay(1000L)

    owner.binding.wandImage.animate().alpha(0f).withEndAction {
        owner.animating = false
        onEnd()
    }
}

/** The coroutine RotateAnimationListener launches. */
class FadeOutViewCoroutine(private val owner: PuzzleAnimationManager, private val onEnd: () -> Unit, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fadeOutView(owner, onEnd)
}

/*
 * When the puzzle animation ends, hides the board container and resets the board drawer. After 200
 * ms on the main thread, it clears the manager's animating flag and runs the callback.
 */
package app.puzzle

import android.view.animation.Animation
import listener.AnimationEndListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PuzzleAnimationEndListener(
    private val animationManager: PuzzleAnimationManager,
    private val endCallback: () -> Unit
) :
    AnimationEndListener() {
    override fun onAnimationEnd(animation: Animation) {
        val binding = animationManager.binding
        binding.boardContainer.alpha = 0f
        binding.puzzleBoard.resetDrawer()

        // This new scope has no parent job, so leaving the screen does not cancel the delayed
        // callback.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            animationManager.animating = false
            endCallback()
        }
    }
}

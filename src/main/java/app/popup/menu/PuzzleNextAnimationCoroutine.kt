/*
 * Takes the next item from the view's animationQueue, casts it to Animation, and starts it on that
 * view.
 */
package app.popup.menu

import android.view.animation.Animation
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView
import timber.log.Timber

class PuzzleNextAnimationCoroutine(private val view: PuzzleView) {

    suspend fun run() {
        Timber.d("start next animation.")
        val itemAnimation = view.animationQueue.receive()
        (itemAnimation as Animation).let {
            view.startAnimation(it)
        }
    }

}

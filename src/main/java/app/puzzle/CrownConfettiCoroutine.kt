/*
 * Runs the crown animation for a finished puzzle, optionally after a 300 ms pause, and calls
 * PuzzleFragment.completePuzzle when that animation reports it is done. The class wraps the same
 * function as a suspend lambda over a CoroutineScope.
 */
package app.puzzle

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun crownConfettiAnimation(hasDelay: Boolean, fragment: PuzzleFragment) {
    if (hasDelay) {
        delay(300)
    }

    // With no animation manager the function returns, so completePuzzle is not called from here.
    val animationManager = fragment.animationManager ?: return

    val puzzleLevel = fragment.viewModel.puzzleLevel

    animationManager.startCrownAnimation(puzzleLevel) {
        PuzzleFragment.completePuzzle(fragment)
    }
}

/** The coroutine PuzzleMusicToggleAction launches. */
class CrownConfettiCoroutine(private val hasDelay: Boolean, private val fragment: PuzzleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = crownConfettiAnimation(hasDelay, fragment)
}

package app.puzzle

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.delay

/**
 * Without an animation manager this returns early, and completePuzzle is never called.
 */
internal suspend fun crownConfettiAnimation(hasDelay: Boolean, fragment: PuzzleFragment) {
    if (hasDelay) {
        delay(300)
    }

    val animationManager = fragment.animationManager ?: return

    val puzzleLevel = fragment.viewModel.puzzleLevel

    animationManager.playCrownAndConfetti(puzzleLevel) {
        fragment.completePuzzle()
    }
}

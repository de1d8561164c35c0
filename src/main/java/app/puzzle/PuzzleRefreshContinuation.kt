package app.puzzle

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PuzzleFragment.puzzleRefreshContinuation(){
    // Wait 500 ms before showing the no-life dialog.
    delay(500)
    showNoLifeDialog()
}

/** The coroutine FragmentObserver launches when no life is left. */
class PuzzleRefreshContinuation(private val fragment: PuzzleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.puzzleRefreshContinuation()
}

package app.puzzle

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PuzzleFragment.puzzleRefreshContinuation(){
    // Wait 500 ms before showing the no-life dialog.
    delay(500)
    showNoLifeDialog()
}

/** The coroutine FragmentObserver launches when no life is left. */
class PuzzleRefreshContinuation(private val fragment: PuzzleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    // The dialog is shown from the main thread, whichever dispatcher launched this.
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { fragment.puzzleRefreshContinuation() }
}

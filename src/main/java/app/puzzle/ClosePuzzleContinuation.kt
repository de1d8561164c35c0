/*
 * Waits 300 ms, then navigates back to the main screen with the optional result, but only if the
 * fragment's UI is still available and the puzzle screen is still the current destination.
 * ClosePuzzleContinuation binds a fragment and result so that this call can be launched as a
 * coroutine block.
 */
package app.puzzle

import androidx.navigation.fragment.findNavController
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import kotlinx.coroutines.delay
import util.isUiAvailable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PuzzleFragment.closePuzzleContinuation(result: PuzzleResult? = null) {
    delay(300)
    if (!isUiAvailable()) return
    val navController = findNavController()
    // 현재 목적지가 일치할 때만 이동
    if (navController.currentDestination?.id == R.id.puzzleFragment) {
        navController.navigate(
            ActionBackToMainDirections(
                result,
                null
            )
        )
    }
}

/** The coroutine PuzzleResultLaunchAction launches. */
class ClosePuzzleContinuation(private val fragment: PuzzleFragment, private val result: PuzzleResult?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.closePuzzleContinuation(result)
}

/*
 * Blocks touches on the main activity, waits 500 ms, pauses the puzzle, and shows a simple confirm
 * dialog with the mistake message. The dialog is kept in currentDialog. MistakeDialogContinuation
 * runs this for its fragment when invoked as a coroutine block.
 */
package app.puzzle

import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PuzzleFragment.mistakeDialogContinuation() {
    // Touches are only blocked here. Nothing in this function unblocks them.
    mainActivity.setTouchBlocked(true)
    delay(500)
    
    pausePuzzle(false)

    currentDialog = ConfirmDialogFragment.showSimple(
        parentFragmentManager,
        "all_inputted_dialog",
        getString(R.string.puzzle_mistake)
    )
}

/** The coroutine SwitchObserver launches when the board is full but wrong. */
class MistakeDialogContinuation(private val fragment: PuzzleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mistakeDialogContinuation()
}

package app.puzzle

import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.delay

internal suspend fun PuzzleFragment.mistakeDialogContinuation() {
    // Input is locked first so that taps during the 500 ms delay are ignored.
    mainActivity.setInputLocked(true)
    delay(500)
    
    pausePuzzle(false)

    currentDialog = ConfirmDialogFragment.showSimple(
        parentFragmentManager,
        "all_inputted_dialog",
        getString(R.string.puzzle_mistake)
    )
}

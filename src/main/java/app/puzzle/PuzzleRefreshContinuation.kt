package app.puzzle

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.delay

internal suspend fun PuzzleFragment.puzzleRefreshContinuation(){
    // Wait 500 ms before showing the no-life dialog.
    delay(500)
    showNoLifeDialog()
}

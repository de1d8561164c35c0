package app.puzzle

import androidx.navigation.fragment.findNavController
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import kotlinx.coroutines.delay
import util.isFragmentAttached

internal suspend fun PuzzleFragment.closePuzzleContinuation(result: PuzzleResult? = null) {
    // The fragment may detach during the delay, so it is checked again afterwards.
    delay(300)
    if (!isFragmentAttached()) return
    val navController = findNavController()
    // 현재 목적지가 일치할 때만 이동
    if (navController.currentDestination?.id == 2131362815) {
        navController.navigate(
            ActionBackToMainDirections(
                result,
                null
            )
        )
    }
}

/*
 * Finishes puzzle screen setup once the opening animation ends: it loads the ad banner, then
 * either resumes play or, after 250 ms, opens a tutorial dialog. The general puzzle tutorial opens
 * while the "shown_puzzle_tutorial" preference is false. The rule tutorial for the current puzzle
 * type opens when that preference is true but isTutorialShown is false. The class wraps the
 * function as a suspend lambda over a CoroutineScope.
 */
package app.puzzle

import androidx.navigation.fragment.findNavController
import logging.Logger2 as Logger
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun initialTutorial(fragment: PuzzleFragment) {
    if (!fragment.isAdded) return

    fragment.binding!!.adBanner.loadBanner()

    Logger.log("end initial animation")
    with(fragment.viewModel) {
        // Play resumes and touch is unblocked only when both flags hold; on the other path touch
        // is not unblocked here.
        if (puzzlePrefs.prefs.getBoolean("shown_puzzle_tutorial", false) && isTutorialShown) {
            resume()
            fragment.mainActivity.setTouchBlocked(false)
        } else {
            delay(250)

            if (!fragment.isAdded) return

            if (!puzzlePrefs.prefs.getBoolean("shown_puzzle_tutorial", false)) {
                val navController = fragment.findNavController()
                // Navigation is skipped when another screen is already current, such as one opened
                // during the 250 ms wait.
                if (navController.currentDestination?.id == R.id.puzzleFragment) {
                    navController.navigate(
                        OpenTutorialDialogDirections(
                            TutorialContentType.Puzzle
                        )
                    )
                }
            } else if (!isTutorialShown) {
                val navController = fragment.findNavController()
                if (navController.currentDestination?.id == R.id.puzzleFragment) {
                    navController.navigate(
                        OpenTutorialDialogDirections(
                            TutorialContentType.PuzzleRule(
                                puzzleType
                            )
                        )
                    )
                }
            }
        }
    }

    // Reached only past both isAdded checks, even after a dialog opens; first throws if no button
    // has number 1.
    if (fragment.viewModel.isNumberModeActive) {
        val numberButton = fragment.numberButtons.first { it.number == 1 }
        fragment.selectNumber(numberButton)
    }

    fragment.isReadyForAnimation = false
}

/** The coroutine PuzzleCoroutineLaunchAction launches once the opening animation ends. */
class InitialTutorialCoroutine(private val fragment: PuzzleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initialTutorial(fragment)
}

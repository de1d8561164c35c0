package app.puzzle

import androidx.navigation.fragment.findNavController
import app.log.Logger
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import kotlinx.coroutines.delay

internal suspend fun initialTutorial(fragment: PuzzleFragment) {
    if (!fragment.isAdded) return

    fragment.binding.adBanner.show()

    Logger.log("end initial animation")
    with(fragment.viewModel) {
        // Resumes at once only if both the general puzzle tutorial and this type's rule tutorial
        // were shown. Otherwise one is opened, the general one first.
        if (appPreferences.store.preferences.getBoolean("shown_puzzle_tutorial", false) && isTutorialShown()) {
            resume()
            fragment.mainActivity.setBusy(false)
        } else {
            delay(250)

            if (!fragment.isAdded) return

            if (!appPreferences.store.preferences.getBoolean("shown_puzzle_tutorial", false)) {
                val navController = fragment.findNavController()
                // Navigation happens only from the host destination, so an already-open tutorial
                // is not pushed again.
                if (navController.currentDestination?.id == R.id.app_nav_host_fragment) {
                    navController.navigate(
                        OpenTutorialDialogDirections.actionOpenTutorial(
                            TutorialContentType.Puzzle
                        )
                    )
                }
            } else if (!isTutorialShown()) {
                val navController = fragment.findNavController()
                if (navController.currentDestination?.id == R.id.app_nav_host_fragment) {
                    navController.navigate(
                        OpenTutorialDialogDirections.actionOpenTutorial(
                            TutorialContentType.PuzzleRule(
                                puzzleType
                            )
                        )
                    )
                }
            }
        }
    }

    // In number mode, number 1 is preselected. first throws if no button has number 1.
    if (fragment.viewModel.isNumberModeActive()) {
        val numberButton = fragment.numberButtons.first { it.number == 1 }
        fragment.selectNumber(numberButton)
    }

    fragment.isReadyForAnimation = false
}

package app.tutorial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType

/** The tutorial dialog's model: how many pages each tutorial has, and which were seen. */
class TutorialViewModel(application: Application) : AndroidViewModel(application) {
    val preferences = GamePrefs(application)

    /** The pages TutorialFragment fills for each tutorial. */
    fun pageCount(type: TutorialContentType): Int = when (type) {
        TutorialContentType.App -> 5
        TutorialContentType.Puzzle -> 7
        else -> 1
    }

    /** Records the tutorial as shown under the key the screens that open it read. */
    fun markShown(type: TutorialContentType) {
        val key = when (type) {
            TutorialContentType.App -> "shown_app_tutorial"
            TutorialContentType.Puzzle -> "shown_puzzle_tutorial"
            TutorialContentType.DailyChallenge -> "shown_daily_challenge_tutorial"
            is TutorialContentType.PuzzleRule -> when (type.puzzleType) {
                PuzzleType.Cross -> "shown_puzzle_type_tutorial_cross"
                PuzzleType.Jigsaw -> "shown_puzzle_type_tutorial_jigsaw"
                PuzzleType.CrossJigsaw -> "shown_puzzle_type_tutorial_cross_jigsaw"
                PuzzleType.Inequality -> "shown_puzzle_type_tutorial_inequality"
                else -> return
            }
        }
        preferences.prefs.putBoolean(key, true)
    }
}

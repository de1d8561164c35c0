/*
 * Reads the completed puzzles once, ordered by end time, as home items, and rewrites the stored
 * current stage to one past their count when the stored stage has drifted from it.
 */
package app.home

import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun HomeViewModel.completedPuzzles(): List<HomeItem> {
    val completed = stageRepository.dao.observeByStatusOrderByEndTime(PuzzleStatus.Completed).map { list ->
        list.map { gradeDiff ->
            HomeItem(
                gradeDiff.puzzleId, gradeDiff.displayNumber, gradeDiff.type, gradeDiff.level, gradeDiff.status
            )
        }
    }.first()
    val calculated = completed.size + 1
    val stage = getCurrentStage()
    // Example: 5 completed puzzles give 6, so a stored stage of 4 is overwritten with 6 through an
    // asynchronous apply.
    if (completed.size != stage - 1) {
        if (preferences.getCurrentStage() != calculated) {
            val editor = preferences.prefs.sharedPreferences.edit()
            editor.putInt("current_stage", calculated)
            editor.apply()
        }
    }
    return completed
}

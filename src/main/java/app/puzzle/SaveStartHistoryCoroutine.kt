/*
 * Records a start entry in the history table the first time a puzzle is played. History is looked
 * up by the view model's puzzle id, and a row is inserted only when none exists. startDatetime
 * must be a Date, or the cast throws.
 */
package app.puzzle

import app.database.entity.PuzzleHistory
import java.util.Date

suspend fun saveStartHistory(viewModel: PuzzleViewModel) {
    val history = viewModel.historyRepository.getHistory(viewModel.puzzleId)
    val puzzle = viewModel.game.puzzle
    if (history == null) {
        // 첫 시작일 때만 저장합니다.
        viewModel.historyRepository.dao.insert(
            PuzzleHistory(
                0,
                puzzle.puzzleId,
                puzzle.type,
                puzzle.level,
                puzzle.startDatetime as Date,
                null,
                0,
                puzzle.dailyChallenge,
                false
            )
        )
    }
}

/*
 * Takes one snapshot of a puzzle from the repository flow and wraps it as a HomeItem whose status
 * is always Playing, whatever status the stored puzzle has.
 */
package app.home

import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun CompletedHomeItemLambda(

        viewModel: HomeViewModel,
        puzzleId: Int

): HomeItem {

    // パズルを playing 状態の HomeItem に変換する
    val completedHomeItems = viewModel.stageRepository.observePuzzle(puzzleId).map { puzzle ->

        HomeItem(
                puzzle!!.puzzleId,
                puzzle.displayNumber,
                puzzle.type,
                puzzle.level,
                PuzzleStatus.Playing
        )

    }

    // first() suspends until the flow emits; a null puzzle throws at the !! above.
    return completedHomeItems.first()

}

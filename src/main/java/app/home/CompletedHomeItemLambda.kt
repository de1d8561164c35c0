package app.home

import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun CompletedHomeItemLambda(

        viewModel: HomeViewModel,
        puzzleId: Int

): HomeItem {

    // パズルを playing 状態の HomeItem に変換する
    val completedHomeItems = viewModel.repository.getPuzzle(puzzleId).map { puzzle ->

        HomeItem(
                puzzleId = puzzle.puzzleId,
                displayNumber = puzzle.displayNumber,
                type = puzzle.type,
                level = puzzle.level,
                status = PuzzleStatus.Playing
        )

    }

    // Only the first value the repository emits is used; later changes to the puzzle are not
    // reflected in the returned item.
    return completedHomeItems.first()

}

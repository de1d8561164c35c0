package commands

import app.puzzle.model.Cell
import app.puzzle.model.PuzzleBoard
import com.melvanex.sudoku.kingdom.database.PuzzleType

/**
 * Enters a number. In life mode (hintsEnabled) the cell is checked at once and a wrong number costs a
 * life; otherwise a mistake shows only through the validation hint. With autoNoteEnabled the number
 * is removed from the notes of the cell's peers (row, column, region, shared diagonal).
 */
class SetCellNumberCommand(private val index: Int, private val number: Int, board: PuzzleBoard) : CellCommand(board) {
    private val cell get() = board.cells[index]

    override fun cells() = if (board.autoNoteEnabled) listOf(cell) + peers() else listOf(cell)

    override fun apply() {
        cell.updateUserValue(number)
        if (!board.hintsEnabled) {
            cell.isNg = false
        } else if (!cell.validate()) {
            board.puzzle.life--
            board.listener.onLifeReduced(board.puzzle.life)
        }
        if (board.autoNoteEnabled) peers().forEach { it.memos[number - 1].inputted = false }
        cell.notifyChanged()
    }

    // Inequality puzzles have no regions (every cell is in group 0).
    private fun peers() = board.cells.filter {
        it !== cell && (it.rowIndex == cell.rowIndex || it.colIndex == cell.colIndex ||
                (board.puzzle.type != PuzzleType.Inequality && it.group == cell.group) ||
                (it.isXCellLeftTopToRightBottom && cell.isXCellLeftTopToRightBottom) ||
                (it.isXCellLeftBottomToRightTop && cell.isXCellLeftBottomToRightTop))
    }
}

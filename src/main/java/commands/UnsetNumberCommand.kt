package commands

import app.puzzle.model.Cell
import app.puzzle.model.PuzzleBoard

/**
 * The same number entered again: the cell is emptied, its notes stay.
 */
class UnsetNumberCommand(private val cell: Cell, board: PuzzleBoard) : CellCommand(board) {
    override fun cells() = listOf(cell)

    override fun apply() {
        cell.updateUserValue(0)
        cell.isNg = false
        cell.notifyChanged()
    }
}

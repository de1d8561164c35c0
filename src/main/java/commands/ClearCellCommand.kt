/*
 * Erase runs through CellCommand, so only this cell is snapshotted and undo copies its earlier
 * state back unless a fill hint locked it.
 */
package commands

import app.puzzle.model.Cell
import app.puzzle.model.PuzzleBoard

/**
 * Erase: empties the cell and its notes.
 */
class ClearCellCommand(private val cell: Cell, board: PuzzleBoard) : CellCommand(board) {
    override fun cells() = listOf(cell)

    override fun apply() {
        cell.updateUserValue(0)
        cell.isNg = false
        cell.clearMemos()
        cell.notifyChanged()
    }
}

/*
 * Turns on one cell's note for number; number counts from 1, so 1 sets memos[0].
 */
package commands

import app.puzzle.model.Cell
import app.puzzle.model.PuzzleBoard

class AddNoteCommand(private val cell: Cell, private val number: Int, board: PuzzleBoard) : CellCommand(board) {
    override fun cells() = listOf(cell)

    override fun apply() {
        cell.memos[number - 1].inputted = true
    }
}

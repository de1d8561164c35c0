/*
 * Flips one cell's note for number (1 is memos[0]); running it twice restores the note.
 */
package commands

import app.puzzle.model.Cell
import app.puzzle.model.PuzzleBoard

class ToggleNoteCommand(private val cell: Cell, private val number: Int, board: PuzzleBoard) : CellCommand(board) {
    override fun cells() = listOf(cell)

    override fun apply() {
        val memo = cell.memos[number - 1]
        memo.inputted = !memo.inputted
    }
}

/*
 * Drives PuzzleBoard directly on a 4x4 standard puzzle, recording each life count the listener is
 * told of and whether completion was reported. The helpers select a cell and input a number,
 * switch to note mode for one input, and move commands between the command invoker's undo and redo
 * stacks. Every board starts in phase 2, which completion moves to 3.
 */
package app.puzzle.model

import app.database.entity.Puzzle
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command.CommandType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PuzzleBoardTest {
    private val lives = mutableListOf<Int>()
    private var completed = false

    private val listener = object : PuzzleBoard.BoardListener {
        override fun onCompletePuzzle(puzzle: Puzzle) { completed = true }
        override fun onPuzzleSaved(puzzle: Puzzle) {}
        override fun onUpdatePuzzle(puzzle: Puzzle, commandType: CommandType?, isHintUsed: Boolean?, isMisInputed: Boolean?) {}
        override fun onLifeReduced(life: Int) { lives += life }
    }

    // 4x4 standard puzzle, 2x2 regions; empty cells 0, 1, 2, 5 and 15
    private fun board(question: String = "0004301221434320") = PuzzleBoard(
        Puzzle(1, "1", PuzzleType.Standard, PuzzleLevel.Easy, 4, question, "1234341221434321", "", "", "",
            PuzzleStatus.NotPlay, "", "", null, null, 0, false, false, 5, mutableListOf(), mutableListOf()),
        listener
    ).apply { phase = 2 }

    private fun PuzzleBoard.enter(index: Int, number: Int) {
        // Input goes to the selected cell, so the selection has to come first.
        selectedCellIndex = index
        inputNumber(number)
    }

    private fun PuzzleBoard.note(index: Int, number: Int) {
        // Mode 2 enters a note; mode 1 is set back so later enters place values.
        inputMode = 2
        enter(index, number)
        inputMode = 1
    }

    // as PuzzleActionManager.UndoAction / RedoAction move commands between the stacks
    private fun PuzzleBoard.undo() = commandInvoker.undoStack.pop().also { it.undo(); commandInvoker.redoStack.push(it) }
    private fun PuzzleBoard.redo() = commandInvoker.redoStack.pop().also { it.redo(); commandInvoker.undoStack.push(it) }

    @Test
    fun wrongNumberCostsALifeInLifeMode() {
        // Cell 1's answer is 2, so entering 3 is wrong: life drops from 5 to 4, and cell 1 is
        // marked and listed as wrong. Cell 0 gets its right 1 first.
        val board = board().apply { hintsEnabled = true }
        board.enter(0, 1)
        board.enter(1, 3)
        assertEquals(listOf(4), lives)
        assertEquals(4, board.puzzle.life)
        assertTrue(board.cells[1].isNg)
        assertEquals(listOf(1), board.puzzle.ngCells)
    }

    @Test
    fun undoRestoresTheCellAndItsNotesAndRedoReappliesTheErase() {
        val board = board()
        // Note 3 is kept at memos index 2. A single undo brings back both the value 1 and the
        // note, and redo clears them again.
        board.note(0, 3)
        board.enter(0, 1)
        board.enter(0, 0)
        assertEquals(0, board.cells[0].userValue)
        assertFalse(board.cells[0].memos[2].inputted)

        board.undo()
        assertEquals(1, board.cells[0].userValue)
        assertTrue(board.cells[0].memos[2].inputted)

        board.redo()
        assertEquals(0, board.cells[0].userValue)
        assertFalse(board.cells[0].memos[2].inputted)
    }

    @Test
    fun fullBoardCompletesOnlyWhenItEqualsTheAnswer() {
        // Only cell 0 is empty here. A wrong 4 fills the board without completing it, and the
        // right 1 then completes it.
        val board = board("0234341221434321")
        board.enter(0, 4)
        assertFalse(completed)
        assertEquals(2, board.phase)

        board.enter(0, 1)
        assertTrue(completed)
        assertEquals(3, board.phase)
        assertEquals(PuzzleStatus.Completed, board.puzzle.status)
    }

    @Test
    fun enteredNumberRemovesItsNotesFromPeersWhenEnabled() {
        // Cell 1 shares cell 0's row and cell 5 its 2x2 region, while cell 15 shares neither. So
        // entering 1 at cell 0 clears note 1 (memos[0]) from cells 1 and 5 only.
        val board = board().apply { autoNoteEnabled = true }
        for (index in listOf(1, 5, 15)) board.note(index, 1)
        board.enter(0, 1)
        assertFalse(board.cells[1].memos[0].inputted)
        assertFalse(board.cells[5].memos[0].inputted)
        assertTrue(board.cells[15].memos[0].inputted)
    }
}

package commands

import app.puzzle.model.Cell
import app.puzzle.model.PuzzleBoard
import invoker.Command

/**
 * Base of the board's commands. The cells a command may change are snapshotted before and after it
 * runs (Cell.copyFrom), and undo and redo copy them back. Cells locked by a fill hint are left alone.
 */
abstract class CellCommand(protected val board: PuzzleBoard) : Command {
    private var before = emptyList<Pair<Cell, Cell>>()
    private var after = emptyList<Pair<Cell, Cell>>()

    protected abstract fun cells(): List<Cell>

    protected abstract fun apply()

    override fun execute() {
        before = snapshot(cells())
        apply()
        after = snapshot(before.map { it.first })
    }

    override fun undo() = restore(before)

    override fun redo() = restore(after)

    private fun snapshot(cells: List<Cell>) = cells.map { cell -> cell to cell.copy().also { it.copyFrom(cell) } }

    private fun restore(snapshots: List<Pair<Cell, Cell>>) {
        for ((cell, copy) in snapshots) if (!cell.pendingFlag) cell.copyFrom(copy)
    }
}

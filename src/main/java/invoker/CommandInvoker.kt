package invoker

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command.CommandType
import java.util.ArrayDeque

/**
 * Runs the board's commands and keeps them for undo and redo. After each command, undo or redo the
 * callback gets its type and whether undo and redo are possible.
 */
class CommandInvoker(private val onExecuted: (CommandType, Boolean, Boolean) -> Unit) {
    val undoStack = ArrayDeque<Command>()
    val redoStack = ArrayDeque<Command>()

    /**
     * A new command empties the redo stack.
     */
    fun execute(command: Command) {
        command.execute()
        undoStack.push(command)
        redoStack.clear()
        onCommandExecuted(CommandType.Invoke, canUndo(), canRedo())
    }

    fun canUndo() = undoStack.isNotEmpty()

    fun canRedo() = redoStack.isNotEmpty()

    fun onCommandExecuted(commandType: CommandType, canUndo: Boolean, canRedo: Boolean) {
        onExecuted(commandType, canUndo, canRedo)
    }
}

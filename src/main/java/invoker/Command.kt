package invoker

/**
 * One edit of the board that the invoker can undo and redo.
 */
interface Command {
    fun execute()
    fun undo()
    fun redo()
}

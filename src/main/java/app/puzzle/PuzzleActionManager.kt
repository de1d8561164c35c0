/*
 * Runs queued board input against a PuzzleBoard one action at a time. Callers add Action objects
 * to actions and call invokeNextIfIdle. Each action, once done, passes a continuation to its
 * callback, and the next action starts only when that continuation is called, since it runs
 * invokeNext. The chain stops when invokeNext finds the queue empty and clears busy. Actions are
 * invoked inside coroutines on Dispatchers.Default, so board changes happen on a background
 * thread.
 */
package app.puzzle

import app.puzzle.model.PuzzleBoard
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command.CommandType
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.launch

class PuzzleActionManager(private val game: PuzzleBoard) {

    interface Action {
        fun invoke()
    }

    /**
     * Actions waiting to run, in the order they were queued.
     */
    @JvmField
    val actions = LinkedBlockingDeque<Action>()
    /**
     * True while an action is running. Set false only when invokeNext finds the queue empty.
     */
    @Volatile
    var busy = false

    /**
     * Runs on the default dispatcher, off the caller's thread. An empty queue ends the chain by
     * clearing busy.
     */
    fun invokeNext() {
        // Each call creates a new scope, and the queue check and removal happen inside the
        // launched coroutine, not on the caller's thread.
        CoroutineScope(Dispatchers.Default).launch {
            if (actions.isEmpty()) {
                busy = false
            } else {
                busy = true
                val action = actions.removeFirst()
                action.invoke()
            }
        }
    }

    /**
     * Starts the chain only when nothing is running, so two chains never pull from the queue at
     * once.
     */
    @Synchronized
    fun invokeNextIfIdle() {
        // The check and the set happen under this manager's lock, so a second caller sees busy
        // already true.
        if (!busy) {
            busy = true
            invokeNext()
        }
    }

    /**
     * Selects a cell by flat index. Tapping the selected cell again re-marks it and enters the
     * active digit; a new index moves the selection and highlights the cells related to it.
     */
    class SelectCellAction(
        private val index: Int,
        private val manager: PuzzleActionManager,
        private val callback: ((() -> Unit) -> Unit)
    ) :
        Action {
        override fun invoke() {
            val game = manager.game
            Logger2.log("cellIndex:" + index)
            val size = game.puzzle.size

            // Valid indices run from 0 to size*size-1, so a size of 9 allows 0 to 80. An
            // out-of-range index changes nothing but still reaches the callback.
            if (index in 0 until size * size) {
                val selectedCell = game.selectedCell
                if (selectedCell != null && selectedCell.index == index) {
                    selectedCell.updateFilled(true)
                    // -1 means no active digit, so only a set digit is entered.
                    if (game.activeNumber != -1) {
                        game.inputNumber(game.activeNumber)
                    }
                } else {
                    // 구 셀 지우기
                    selectedCell?.updateFilled(false)

                    // 신 셀 현재로 설정
                    game.selectedCellIndex = index
                    // selectedCell is read again after selectedCellIndex changes, so this block
                    // acts on the new cell.
                    game.selectedCell?.run {
                        // 선택 셀 설정
                        updateFilled(true)

                        // active 숫자로 입력
                        if (game.activeNumber != -1) {
                            game.inputNumber(game.activeNumber)
                        }

                        // 연관 셀 설정
                        game.highlightRelated(this)
                    }
                }
            }
            callback {
                manager.invokeNext()
            }
        }
    }

    /**
     * Passes index straight to inputNumber as the number to enter.
     */
    class SelectDigitAction(
        private val index: Int,
        private val manager: PuzzleActionManager,
        private val callback: ((() -> Unit) -> Unit)
    ) :
        Action {
        override fun invoke() {
            val game = manager.game
            game.inputNumber(index)
            callback {
                manager.invokeNext()
            }
        }
    }

    /**
     * Sets the board's active digit. A null value becomes -1, the same no-digit marker
     * SelectCellAction checks.
     */
    class ClearCellAction(
        private val value: Int?,
        private val manager: PuzzleActionManager,
        private val callback: ((() -> Unit) -> Unit)
    ) :
        Action {
        override fun invoke() {
            val game = manager.game
            game.setActiveNumber(value ?: -1)
            callback {
                manager.invokeNext()
            }
        }
    }

    /**
     * Pops the latest command, undoes it and moves it onto the redo stack, then reports the new
     * undo and redo state.
     */
    class UndoAction(
        private val manager: PuzzleActionManager,
        private val callback: ((() -> Unit) -> Unit)
    ) : Action {
        override fun invoke() {
            val game = manager.game
            var invoked = false
            // Nothing changes unless the board accepts input and the undo stack has an entry.
            if (game.canInput()) {
                game.commandInvoker.run {
                    if (undoStack.isNotEmpty()) {
                        undoStack.pop().apply {
                            undo()
                            redoStack.push(this)
                        }
                        // canUndo and canRedo are read after the push, so they reflect both
                        // stacks' new contents.
                        onCommandExecuted(
                            CommandType.Undo,
                            canUndo(),
                            canRedo()
                        )
                        invoked = true
                    }

                }

                if (invoked) {
                    game.reselectCell()
                }
            }
            // When nothing was undone, the callback is skipped and the chain moves on at once.
            if (invoked) {
                callback {
                    manager.invokeNext()
                }
            } else {
                manager.invokeNext()
            }
        }
    }

    /**
     * Works like UndoAction in reverse: it pops from redo, reapplies the command and pushes it
     * onto undo. When nothing is redone, it likewise skips the callback.
     */
    class RedoAction(
        private val manager: PuzzleActionManager,
        private val callback: ((() -> Unit) -> Unit)
    ) : Action {
        override fun invoke() {
            val game = manager.game
            var invoked = false
            if (game.canInput()) {
                game.commandInvoker.run {
                    if (redoStack.isNotEmpty()) {
                        redoStack.pop().apply {
                            redo()
                            undoStack.push(this)
                        }
                        onCommandExecuted(
                            CommandType.Redo,
                            canUndo(),
                            canRedo()
                        )
                        invoked = true
                    }
                }
                if (invoked) {
                    game.reselectCell()
                }
            }
            if (invoked) {
                callback {
                    manager.invokeNext()
                }
            } else {
                manager.invokeNext()
            }
        }

    }


}

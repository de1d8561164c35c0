/*
 * On each frame, scales the number and memo labels of the changed cells by the animation's
 * progress, then redraws the puzzle view; the whole animation lasts 200 ms.
 */
package app.puzzle.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView
import ui.grid.GridRenderer

/**
 * After an undo or redo, grows the numbers and memos that the command changed back in from their
 * centres.
 */
class UndoRedoAnimation(private val view: PuzzleView, private val drawer: GridRenderer, private val size: Int) : Animation() {
    init {
        duration = 200L
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // size is the grid's side, so a size of 9 visits cells 0 to 80.
        for (index in 0 until size * size) {
            val cell = drawer.viewModel.game.cells[index]
            if (cell.userValueChanged) {
                drawer.titleLabel.scaleToCenter(index, interpolatedTime)
                drawer.subtitleLabel.scaleToCenter(index, interpolatedTime)
                drawer.valueLabel.scaleToCenter(index, interpolatedTime)
            }
            // Memos are scaled by memo.index, which is the memo's own position, not the index of
            // its cell.
            for (memo in cell.memos) {
                if (memo.inputtedChanged) drawer.detailLabel.scaleToCenter(memo.index, interpolatedTime)
            }
        }
        view.invalidate()
    }
}

package com.melvanex.sudoku.kingdom.ui.screen.puzzle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.melvanex.sudoku.kingdom.AppScreen

/** Plays the running app's puzzle screen as a player does: input runs on a background dispatcher, animations on the main looper. */
object PuzzlePlay {
    fun idle(ms: Long = 100) = AppScreen.idle(ms)

    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(); Thread.sleep(5) }
        throw AssertionError("timed out: $what")
    }

    fun touch(view: View, x: Float, y: Float, upAfter: Long = 50) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        if (upAfter > 500) Thread.sleep(upAfter) // a long tap is timed on a background dispatcher
        idle(upAfter)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + upAfter, MotionEvent.ACTION_UP, x, y, 0))
        idle(50)
    }

    fun selectCell(f: PuzzleFragment, index: Int) {
        val at = f.binding!!.puzzleBoard.getCellCenter(index)
        touch(f.binding!!.puzzleBoard, at.x, at.y)
        waitUntil("cell $index selected") { f.viewModel.game.selectedCellIndex == index && !f.viewModel.gameAdapter.busy }
    }

    /** What the board draws that a player sees: each number or note at least half opaque (a paused board keeps them faint), each sign and line. */
    fun drawnOn(board: View): List<String> {
        val drawn = mutableListOf<String>()
        board.draw(object : Canvas(Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { if (paint.alpha > 127) drawn += text }
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) { drawn += "sign" }
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { drawn += "line" }
        })
        return drawn
    }
}

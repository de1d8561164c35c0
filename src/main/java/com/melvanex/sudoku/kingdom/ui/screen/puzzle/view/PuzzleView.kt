/*
 * A square Android View that draws a puzzle grid, turns taps into cell indices and runs its
 * animations one at a time. onSizeChanged computes every size and rectangle and stores them in the
 * GridRenderer drawer, and onDraw then paints the cells from drawer.viewModel.game.cells in layers
 * using those rectangles. Each start*Animation method builds an Animation and passes it to
 * queueAnimation. That method starts it at once or, while isAnimating is set, parks it in a
 * conflated channel. The animation's end listener clears isAnimating and calls drainAnimationQueue
 * to start whatever was parked. A tap goes from onTouchEvent to processTouchEvent, which queues a
 * SelectCellAction whose callback runs startSelectAnimation.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import app.puzzle.animation.CellFadeAnimation
import app.puzzle.animation.DiagonalHighlightAnimation
import app.puzzle.animation.DiagonalRevealAnimation
import app.puzzle.animation.GridAlphaAnimation
import app.puzzle.animation.SelectionPulseAnimation
import app.puzzle.animation.UndoRedoAnimation
import app.puzzle.animation.WaveFlipAnimation
import app.puzzle.animation.WaveScaleAnimation
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import listener.AnimationEndListener
import logging.Logger2
import app.popup.menu.PuzzleFragmentFinder
import app.popup.menu.PuzzleViewProvider
import app.puzzle.PuzzleActionManager
import app.puzzle.PuzzleViewModel
import ui.grid.GridRenderer
import app.settings.SoundViewModel
import theme.ColorSelector
import kotlin.math.max
import kotlin.math.min

/**
 * Geometry is valid only after onSizeChanged has run. Touches are honoured only while isEnabled is
 * true, and the animation methods switch isEnabled off and back on.
 */
class PuzzleView(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0) {

    /**
     * Resolved on first use, which can be the first size change, touch or animation. The !! throws
     * if PuzzleFragmentFinder returns null, so the view must be attached where that lookup
     * succeeds.
     */
    val viewModel: PuzzleViewModel by lazy { PuzzleFragmentFinder(this).invoke()!! }

    /**
     * This is the full side of the square board, set to min(w, h) in onSizeChanged, not the size
     * of one cell.
     */
    var cellSize = 0f // 盤面のサイズ(px)
    /**
     * This is one cell's side, cellSize / puzzleNumber. A 900 px board with puzzleNumber 9 gives
     * 100 px.
     */
    var cellSize2 = 0f // セルのサイズ(px)

    /**
     * Set true in each animation's onAnimationStart and false in its onAnimationEnd. While it is
     * true, queueAnimation parks new animations instead of starting them.
     */
    var isAnimating = false
    /**
     * When false, the highlight, select and undo/redo animations run with zero duration. The
     * final, initial and pause animations ignore it.
     */
    var enableAnimation = true

    // 描画担当
    private val drawer: GridRenderer by lazy { PuzzleViewProvider(context, this).invoke() as GridRenderer }

    /**
     * A CONFLATED channel keeps only the latest element. If two animations are queued during one
     * running animation, the earlier one is replaced and never runs, and trySend on it always
     * succeeds.
     */
    val animationQueue: Channel<Animation> = Channel(Channel.CONFLATED)

    /**
     * Returns the pixel centre of a row-major cell index. With puzzleNumber 9 and cellSize2 100,
     * pos 11 is column 2, row 1, giving (250, 150).
     */
    fun getCellCenter(pos: Int): PointF {
        return PointF(
            cellSize2 * ((pos % viewModel.puzzleNumber).toFloat() + 0.5f),
            cellSize2 * ((pos / viewModel.puzzleNumber).toFloat() + 0.5f)
        )
    }

    /**
     * Hands the colour scheme to the drawer and requests a redraw so the new colours appear on the
     * next onDraw.
     */
    fun updateCellState(colorScheme: ColorSelector.ColorScheme) {
        drawer.applyColors(colorScheme)
        invalidate()
    }

    /**
     * pendingScroll and previousScroll form the window that onDraw uses to clip block lines and
     * inequality signs. Setting them to 0 and the board size opens the window to the whole board.
     */
    fun resetDrawer() {
        drawer.pendingScroll = 0f
        drawer.previousScroll = cellSize

        // onDraw uses cellStates as the per-cell alpha for labels and memos, and activeIndex as
        // the block-line alpha. 0xff is the maximum Paint alpha, so everything becomes fully
        // opaque.
        drawer.cellStates.fill(0xff)
        drawer.activeIndex = 0xff
        invalidate()
    }

    /**
     * Runs the wave-scale and fade effects together as one set after a 400 ms delay for 300 ms.
     * When the set ends, it refreshes the cells and starts the diagonal reveal directly. The
     * reveal bypasses the queue, so isAnimating stays true from the set's start until the reveal
     * ends, and only then is the callback invoked.
     */
    fun startFinalAnimation(callback: () -> Unit) {
        val waveScale = WaveScaleAnimation(
            this,
            drawer,
            viewModel.puzzleNumber,
            viewModel.selectedCellIndex,
        ).apply {
            startOffset = 400
            duration = 300
        }

        val fadeVertical = CellFadeAnimation(
            this,
            drawer,
        ).apply {
            startOffset = 400
            duration = 300
        }

        val revealAnimation = DiagonalRevealAnimation(
            this,
            drawer,
            cellSize,
            viewModel.puzzleNumber,
        ).apply {
            startOffset = 200
            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    Logger2.log("startFinalAnimation -> finalAnimation start")
                }

                override fun onAnimationEnd(animation: Animation) {
                    isAnimating = false
                    callback.invoke()
                    Logger2.log("startFinalAnimation -> finalAnimation end")
                    drainAnimationQueue()
                }
            })
        }

        // The AnimationSet is built with false, so each child keeps its own interpolator. Both
        // children share the same offset and duration, so they finish together.
        val cellAnimation = AnimationSet(false).apply {
            addAnimation(waveScale)
            addAnimation(fadeVertical)
            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                    Logger2.log("startFinalAnimation -> cellAnimation start")
                }

                override fun onAnimationEnd(animation: Animation) {
                    viewModel.game.refreshCells()
                    // Calling startAnimation here instead of queueAnimation matters because
                    // isAnimating is still true at this point. Going through the queue would park
                    // the reveal instead of running it.
                    startAnimation(revealAnimation)
                    Logger2.log("startFinalAnimation -> cellAnimation end")
                }
            })
        }

        Logger2.log("startFinalAnimation -> start")
        queueAnimation(cellAnimation)

        // This blocks touch input from onTouchEvent. In this class only startInitialAnimation's
        // end listener sets isEnabled back to true.
        isEnabled = false
    }

    /**
     * Plays the fade and wave-scale together for 300 ms, or 0 ms when enableAnimation is off. On
     * completion it advances the drawer's animation state, refreshes the cells and redraws before
     * invoking the callback and draining the queue.
     */
    fun startHighlightAnimation(callback: () -> Unit) {
        val duration: Long = if (enableAnimation) 300 else 0

        val fadeAnimation = CellFadeAnimation(
            this,
            drawer,
        ).apply {
            this.duration = duration
        }

        val scaleAnimation = WaveScaleAnimation(
            this,
            drawer,
            viewModel.puzzleNumber,
            viewModel.selectedCellIndex,
        ).apply {
            this.duration = duration
        }

        val animation = AnimationSet(false).apply {
            addAnimation(fadeAnimation)
            addAnimation(scaleAnimation)
            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                    Logger2.log("startHighlightAnimation -> onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The drawer is advanced and the cells refreshed before isAnimating is
                    // cleared, so a queued animation drained afterwards starts from the updated
                    // cell state.
                    drawer.advanceAnimations()
                    viewModel.game.refreshCells()
                    isAnimating = false
                    invalidate()
                    callback.invoke()
                    Logger2.log("startHighlightAnimation -> onAnimationEnd")
                    drainAnimationQueue()
                }
            })
        }

        Logger2.log("startHighlightAnimation -> start")
        queueAnimation(animation)
    }

    /**
     * Plays the diagonal highlight after a 500 ms delay while input is disabled. Its end listener
     * is the place in this class that sets isEnabled back to true.
     */
    fun startInitialAnimation(callback: () -> Unit) {
        val animation = DiagonalHighlightAnimation(
            this,
            drawer,
            cellSize,
            viewModel.puzzleNumber,
        ).apply {
            startOffset = 500
            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                    Logger2.log("startInitialAnimation -> start")
                }

                override fun onAnimationEnd(animation: Animation) {
                    drawer.advanceAnimations()
                    isEnabled = true
                    isAnimating = false
                    callback.invoke()
                    Logger2.log("startInitialAnimation -> end")
                    drainAnimationQueue()
                }
            })
        }

        Logger2.log("startInitialAnimation -> start")
        queueAnimation(animation)

        isEnabled = false
    }

    /**
     * Plays or reverses the pause effect: a grid alpha fade combined with a wave flip.
     * initialState is the opposite of isPaused, so pausing starts from the shown state.
     */
    fun startPauseAnimation(
        isPaused: Boolean, duration: Long, startOffset: Long, callback: () -> Unit
    ) {
        Logger2.log("startPauseAnimation -> isAnimating:$isAnimating duration:$duration delay:$startOffset")
        val initialState: Boolean = !isPaused

        // Only the fade receives startOffset, so the flip begins immediately while the fade waits.
        val fadeAnimation = GridAlphaAnimation(this, drawer, initialState).apply {
            this.duration = duration
            this.startOffset = startOffset
        }

        val scaleAnimation = WaveFlipAnimation(
            this, drawer, viewModel.puzzleNumber, initialState, viewModel.selectedCellIndex
        ).apply {
            // When pausing, the flip runs 1.5 times longer than the fade. For example, a 250 ms
            // duration gives a 375 ms flip. When resuming, both run for the same duration.
            this.duration = if (isPaused) (duration * 1.5).toLong() else duration
        }

        val animation = AnimationSet(false).apply {
            addAnimation(fadeAnimation)
            addAnimation(scaleAnimation)
            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                    Logger2.log("startPauseAnimation -> onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animation) {
                    drawer.advanceAnimations()
                    isAnimating = false
                    callback.invoke()
                    Logger2.log("startPauseAnimation -> onAnimationEnd")
                    drainAnimationQueue()
                }
            })
        }

        Logger2.log("startPauseAnimation -> start")
        queueAnimation(animation)
    }

    /**
     * Advances the drawer's animation state first, then replays the resume (isPaused = false)
     * effect with a 250 ms fade delayed by 125 ms.
     */
    fun startResetAnimation(callback: () -> Unit) {
        drawer.advanceAnimations()
        startPauseAnimation(false, 250L, 125L, callback)
    }

    /**
     * Runs three effects together for 200 ms, or 0 ms when enableAnimation is off: the selection
     * pulse, the cell fade and the wave scale. This is the animation started through
     * processTouchEvent's onSelect.
     */
    fun startSelectAnimation(callback: () -> Unit) {
        val duration: Long = if (enableAnimation) 200 else 0

        val scaleAnimation = WaveScaleAnimation(
            this,
            drawer,
            viewModel.puzzleNumber,
            viewModel.selectedCellIndex,
        ).apply {
            this.duration = duration
        }

        val fadeAnimation = CellFadeAnimation(
            this,
            drawer,
        ).apply {
            this.duration = duration
        }

        val scaleMemoAnimation = SelectionPulseAnimation(
            this,
            drawer,
        ).apply {
            this.duration = duration
        }

        val animation = AnimationSet(false).apply {
            addAnimation(scaleMemoAnimation)
            addAnimation(fadeAnimation)
            addAnimation(scaleAnimation)
            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                    Logger2.log("startSelectAnimation -> onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animation) {
                    drawer.advanceAnimations()
                    viewModel.game.refreshCells()
                    isAnimating = false
                    invalidate()
                    callback.invoke()
                    Logger2.log("startSelectAnimation -> onAnimationEnd")
                    drainAnimationQueue()
                }
            })
        }

        Logger2.log("startSelectAnimation -> start")
        queueAnimation(animation)
    }

    /**
     * The duration is changed only when animations are disabled. Otherwise the UndoRedoAnimation
     * keeps whatever duration it sets itself.
     */
    fun startUndoRedoAnimation(callback: () -> Unit) {
        val animation = UndoRedoAnimation(
            this, drawer, viewModel.puzzleNumber
        ).apply {
            if (enableAnimation.not()) {
                duration = 0L
            }

            setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                    Logger2.log("startUndoRedoAnimation -> start")
                }

                override fun onAnimationEnd(animation: Animation) {
                    drawer.advanceAnimations()
                    viewModel.game.refreshCells()
                    isAnimating = false
                    callback.invoke()
                    Logger2.log("startUndoRedoAnimation -> end")
                    drainAnimationQueue()
                }
            })
        }

        Logger2.log("startUndoRedoAnimation -> start")
        queueAnimation(animation)
    }

    /**
     * The single entry point for the start* methods. The busy check relies on isAnimating, which
     * is set only once an animation's onAnimationStart fires, not when startAnimation is called.
     */
    fun queueAnimation(someAnimation: Animation) {
        if (isAnimating) {
            animationQueue.trySend(someAnimation)
            Logger2.log("another animation is running.")
        } else {
            startAnimation(someAnimation)
        }
    }

    /**
     * Called from every end listener after isAnimating is cleared. The parked animation is
     * received and started in a coroutine on the main thread rather than inside the listener.
     */
    private fun drainAnimationQueue() {
        if (animationQueue.isEmpty.not()) {
            CoroutineScope(Dispatchers.Main).launch {
                val run = animationQueue.receive()
                startAnimation(run)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger2.log("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.log("onDetachedFromWindow")
    }

    /**
     * For each cell, draws layers in a fixed order so later ones sit on top. First the filled or
     * empty box, then the highlight, then the selection box (except for Inequality puzzles), then
     * the filled overlay and the mark box, and finally either the value label or the memo digits.
     * After the cells come the board outline and the puzzle-type-specific lines or signs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Layout-editor previews stop here because the drawer and view model are not available
        // there.
        if (isInEditMode) return

        // セル背景・ハイライト・数字・メモ
        for (cell in drawer.viewModel.game.cells) {
            if (cell.filled) {
                drawer.innerBoxes.draw(canvas, cell.index)
            } else {
                drawer.outerBoxes.draw(canvas, cell.index)
            }
            if (cell.highlighted) {
                drawer.topBoxes.draw(canvas, cell.index)
            }
            if (drawer.viewModel.puzzleType != PuzzleType.Inequality &&
                cell.selected
            ) {
                drawer.bottomBoxes.draw(canvas, cell.index)
            }
            if (cell.filled) {
                drawer.leftBoxes.draw(canvas, cell.index)
            }
            if (cell.marked) {
                drawer.rightBoxes.draw(canvas, cell.index)
            }
            // A non-zero userValue picks exactly one label. isNg takes priority, then non-editable
            // or pending cells use subtitleLabel, and every other cell uses titleLabel. The
            // continue skips memo drawing for cells that show a value.
            if (cell.userValue != 0) {
                when {
                    cell.isNg -> drawer.valueLabel.drawLabel(canvas, drawer.cellStates[cell.index], cell)
                    !cell.editable || cell.pendingFlag -> drawer.subtitleLabel.drawLabel(canvas, drawer.cellStates[cell.index], cell)
                    else -> drawer.titleLabel.drawLabel(canvas, drawer.cellStates[cell.index], cell)
                }
                continue
            }
            // Only inputted memos are drawn. Their alpha comes from the owning cell's cellStates
            // entry, so memos fade with their cell.
            for (memo in cell.memos) {
                if (memo.inputted) {
                    if (memo.marked) {
                        drawer.subBoxes.draw(canvas, memo.index)
                    }
                    val memoDrawer = drawer.detailLabel
                    val alpha = drawer.cellStates[cell.index]
                    // A memo is dimmed when either its cell or the memo itself is marked.
                    // Otherwise it uses the base colour.
                    val highlighted = cell.marked || memo.marked
                    memoDrawer.paint.color = if (highlighted) memoDrawer.dimmedColor else memoDrawer.baseColor
                    memoDrawer.paint.textSize = memoDrawer.textSize
                    memoDrawer.paint.alpha = alpha
                    // Canvas.drawText treats y as the text baseline, so the top of currentBounds
                    // is used as the baseline position computed by the memo label's layout.
                    canvas.drawText(
                        memo.number.toString(),
                        memoDrawer.currentBounds[memo.index].left,
                        memoDrawer.currentBounds[memo.index].top,
                        memoDrawer.paint
                    )
                }
            }
        }

        // 盤面の外枠
        canvas.drawRoundRect(drawer.bounds, drawer.cornerRadius, drawer.cornerRadius, drawer.primaryStroke)

        // Only one of the three decorations is drawn per puzzle type: inequality signs, jigsaw
        // region borders, or the fixed 3x3 block lines.
        when (drawer.viewModel.puzzleType) {
            PuzzleType.Inequality -> {
                // 右隣・下隣との不等号
                for (cell in drawer.viewModel.game.cells) {
                    // tempRect keeps the half-cell sign size set in onSizeChanged and is moved for
                    // each sign. With cellWidth 100 and a 50 px sign at column 2, row 1, the right
                    // sign covers 275 to 325 by 125 to 175. Its centre (300, 150) sits on the
                    // shared border.
                    val cellWidth = drawer.cellWidth
                    val x = cell.colIndex * cellWidth
                    val y = cell.rowIndex * cellWidth
                    val signWidth = drawer.tempRect.width()
                    val rightSignTop = (drawer.cellWidth - drawer.tempRect.height()) / 2f + y
                    val bottomSignLeft = (drawer.cellWidth - drawer.tempRect.width()) / 2f + x
                    val bottomSignTop = y + drawer.cellWidth - drawer.tempRect.height() / 2f
                    drawer.tempRect.offsetTo(cellWidth + x - signWidth / 2f, rightSignTop)
                    // A sign is drawn only when its centre lies strictly inside the pendingScroll
                    // to previousScroll window on both axes. When previousScroll equals the board
                    // size, signs centred on the outer right or bottom edge are skipped.
                    if (drawer.pendingScroll < drawer.tempRect.centerX() &&
                        drawer.tempRect.centerX() < drawer.previousScroll &&
                        drawer.pendingScroll < drawer.tempRect.centerY() &&
                        drawer.tempRect.centerY() < drawer.previousScroll
                    ) {
                        // Value 3 draws the bitmap unrotated and value 2 draws the 180-degree
                        // version. Any other value draws nothing on this border.
                        when (cell.inequalityRight) {
                            3 -> canvas.drawBitmap(drawer.iconBitmap, null, drawer.tempRect, drawer.bitmapPaint)
                            2 -> canvas.drawBitmap(drawer.rotated180Bitmap, null, drawer.tempRect, drawer.bitmapPaint)
                        }
                    }
                    // The bottom sign is centred horizontally in the cell and straddles the lower
                    // border. For column 2, row 1, this gives the rectangle 225 to 275 by 175 to
                    // 225.
                    drawer.tempRect.offsetTo(bottomSignLeft, bottomSignTop)
                    if (drawer.pendingScroll < drawer.tempRect.centerX() &&
                        drawer.tempRect.centerX() < drawer.previousScroll &&
                        drawer.pendingScroll < drawer.tempRect.centerY() &&
                        drawer.tempRect.centerY() < drawer.previousScroll
                    ) {
                        // Same value mapping as the right border, using the 90-degree and
                        // 270-degree bitmaps.
                        when (cell.inequalityBottom) {
                            3 -> canvas.drawBitmap(drawer.rotated90Bitmap, null, drawer.tempRect, drawer.bitmapPaint)
                            2 -> canvas.drawBitmap(drawer.rotated270Bitmap, null, drawer.tempRect, drawer.bitmapPaint)
                        }
                    }
                }
            }

            // Region borders are drawn per cell on its left and top edges only. Each neighbouring
            // cell supplies its own left or top edge, so every internal border is covered once.
            PuzzleType.Jigsaw, PuzzleType.CrossJigsaw -> {
                // ブロック境界線(セル単位)
                val inset = drawer.cellPadding * 0.2f
                drawer.secondaryStroke.alpha = drawer.activeIndex
                for (cell in drawer.viewModel.game.cells) {
                    if (cell.isThickLeft) {
                        val cellWidth = drawer.cellWidth
                        val x = cellWidth * cell.colIndex
                        val top = max(cellWidth * cell.rowIndex + inset, drawer.pendingScroll)
                        val bottom = min(drawer.cellWidth * (cell.rowIndex + 1) - inset, drawer.previousScroll)
                        // Because the comparison is strict, a line at x = 0 is not drawn when
                        // pendingScroll is 0. The outer edge is left to the rounded outline drawn
                        // above.
                        if (drawer.pendingScroll < x && x < drawer.previousScroll &&
                            drawer.pendingScroll < bottom && top < drawer.previousScroll
                        ) {
                            canvas.drawLine(x, top, x, bottom, drawer.secondaryStroke)
                        }
                    }
                    if (cell.isThickTop) {
                        val cellWidth = drawer.cellWidth
                        val y = cellWidth * cell.rowIndex
                        val left = max(cellWidth * cell.colIndex + inset, drawer.pendingScroll)
                        val right = min(drawer.cellWidth * (cell.colIndex + 1) - inset, drawer.previousScroll)
                        if (drawer.pendingScroll < y && y < drawer.previousScroll &&
                            drawer.pendingScroll < right && left < drawer.previousScroll
                        ) {
                            canvas.drawLine(left, y, right, y, drawer.secondaryStroke)
                        }
                    }
                }
            }

            else -> {
                // 3x3ブロックの境界線
                val blockSpan = 3f
                val firstLine = drawer.cellWidth * blockSpan
                val secondLine = 2 * firstLine
                drawer.secondaryStroke.alpha = drawer.activeIndex
                for (block in 0 until 3) {
                    // Each segment is shortened by cellPadding at both ends and clipped to the
                    // window. With cellWidth 100 and padding 7.5, the middle block's segment spans
                    // 307.5 to 592.5, leaving gaps where the lines cross.
                    val start = max(drawer.cellWidth * block * blockSpan + drawer.cellPadding, drawer.pendingScroll)
                    val end = min(drawer.cellWidth * (block + 1) * blockSpan - drawer.cellPadding, drawer.previousScroll)
                    if (start < drawer.previousScroll && drawer.pendingScroll < end) {
                        canvas.drawLine(firstLine, start, firstLine, end, drawer.secondaryStroke)
                        canvas.drawLine(secondLine, start, secondLine, end, drawer.secondaryStroke)
                        canvas.drawLine(start, firstLine, end, firstLine, drawer.secondaryStroke)
                        canvas.drawLine(start, secondLine, end, secondLine, drawer.secondaryStroke)
                    }
                }
            }
        }
    }

    /**
     * Forces a square size by passing one spec for both dimensions. The spec chosen is the
     * height's when the width is larger, and the width's otherwise. A 1080 by 1500 offer therefore
     * yields a 1080 square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (width > height) {
            newWidthMeasureSpec = heightMeasureSpec
        }
        super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec)
    }

    /**
     * Recomputes every size derived from the new dimensions and stores it in the drawer, then
     * builds per-cell and per-memo rectangles. onDraw depends on all of these, so it draws nothing
     * meaningful before the first call.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isInEditMode) return

        // セルサイズを決定
        cellSize = min(w, h).toFloat()
        cellSize2 = (cellSize / viewModel.puzzleNumber)

        val boardSize = cellSize
        val cellWidth = cellSize2
        drawer.boardWidth = boardSize
        drawer.scrollPosition = boardSize
        drawer.cellWidth = cellWidth
        // A window end of zero is kept as it is, so a view that has not yet been reset is not
        // opened up by a resize. Otherwise the window end follows the new board size.
        if (drawer.previousScroll > 0f) {
            drawer.previousScroll = boardSize
        }
        // Thin cell borders are a quarter of the dimension and filled-cell borders are double it.
        // The outline radius is half the dimension.
        val strokeWidth = drawer.context.resources.getDimension(R.dimen.puzzle_board_stroke_width)
        val thinStroke = strokeWidth * 0.25f
        val thickStroke = strokeWidth * 2.0f
        // With cellWidth 100, padding is 7.5 px and each memo slot is (100 - 15) / 3, about 28.3
        // px. Value text is 63 px and memo text about 19.8 px.
        drawer.cellPadding = 0.075f * cellWidth
        drawer.memoWidth = (cellWidth - drawer.cellPadding * 2) / 3.0f
        drawer.cornerRadius = strokeWidth / 2.0f
        drawer.bounds = RectF(0f, 0f, drawer.boardWidth, drawer.boardWidth)
        drawer.primaryStroke.strokeWidth = strokeWidth
        drawer.primaryStroke.strokeCap = Paint.Cap.ROUND
        drawer.secondaryStroke.strokeWidth = strokeWidth
        drawer.secondaryStroke.strokeCap = Paint.Cap.ROUND
        // tempRect is sized here once and only moved, with offsetTo, during drawing.
        val signSize = 0.5f * cellWidth
        drawer.tempRect.set(0f, 0f, signSize, signSize)
        val numberTextSize = 0.63f * cellWidth
        drawer.titleLabel.layoutText(cellWidth, numberTextSize)
        drawer.valueLabel.layoutText(cellWidth, numberTextSize)
        drawer.subtitleLabel.layoutText(cellWidth, numberTextSize)
        val memoSize = drawer.memoWidth
        drawer.detailLabel.layoutText(memoSize, 0.7f * memoSize)
        drawer.outerBoxes.paint.strokeWidth = thinStroke
        drawer.outerBoxes.cornerRadius = drawer.cornerRadius
        drawer.innerBoxes.paint.strokeWidth = thickStroke
        val radius = drawer.cornerRadius
        drawer.innerBoxes.cornerRadius = radius
        drawer.rightBoxes.cornerRadius = radius
        drawer.leftBoxes.cornerRadius = radius
        drawer.topBoxes.cornerRadius = radius
        drawer.bottomBoxes.cornerRadius = radius

        // セルごとの描画領域
        val rowCount = drawer.viewModel.puzzleNumber
        for (row in 0 until rowCount) {
            for (column in 0 until drawer.viewModel.puzzleNumber) {
                val index = drawer.viewModel.puzzleNumber * row + column
                val cell = drawer.viewModel.game.cells[index]
                val padding = drawer.cellPadding
                val left = column * cellWidth
                val top = row * cellWidth
                val right = (column + 1) * cellWidth
                val bottom = (row + 1) * cellWidth
                val innerRect = RectF(left + padding, top + padding, right - padding, bottom - padding)
                drawer.outerBoxes.setBounds(index, innerRect)
                // The filled-cell box is inset a further quarter of the thick stroke width on
                // every side. This keeps the thick stroke inside the padded cell area.
                val selectedRect = RectF(innerRect)
                val selectedInset = thickStroke * 0.25f
                selectedRect.left += selectedInset
                selectedRect.top += selectedInset
                selectedRect.right -= selectedInset
                selectedRect.bottom -= selectedInset
                drawer.innerBoxes.setBounds(index, selectedRect)
                drawer.rightBoxes.setBounds(index, innerRect)
                drawer.leftBoxes.setBounds(index, innerRect)
                drawer.topBoxes.setBounds(index, innerRect)
                drawer.bottomBoxes.setBounds(index, innerRect)
                // The four overlay box sets receive a scale of 0f through scaleToCenter. The inner
                // and outer boxes are not scaled.
                drawer.rightBoxes.scaleToCenter(index, 0f)
                drawer.leftBoxes.scaleToCenter(index, 0f)
                drawer.topBoxes.scaleToCenter(index, 0f)
                drawer.bottomBoxes.scaleToCenter(index, 0f)
                // Value labels get the full unpadded cell rectangle, whereas the boxes use the
                // padded one.
                val cellRect = RectF(left, top, right, bottom)
                drawer.titleLabel.setBounds(index, cellRect)
                drawer.valueLabel.setBounds(index, cellRect)
                drawer.subtitleLabel.setBounds(index, cellRect)
                // メモは3x3で配置
                for (memoPosition in cell.memos.indices) {
                    val memo = cell.memos[memoPosition]
                    val position = memoPosition.toFloat()
                    val memoPadding = drawer.cellPadding
                    val memoWidth = drawer.memoWidth
                    val memoLeft = (position % 3.0f).toInt() * memoWidth + (left + memoPadding)
                    val memoTop = memoWidth * (position / 3.0f).toInt() + (memoPadding + top)
                    val memoRect = RectF(memoLeft, memoTop, memoLeft + drawer.memoWidth, drawer.memoWidth + memoTop)
                    drawer.subBoxes.setBounds(memo.index, memoRect)
                    drawer.subBoxes.scaleToCenter(memo.index, 0f)
                    drawer.detailLabel.setBounds(memo.index, memoRect)
                }
            }
        }
    }

    /**
     * The sound is played on every accepted ACTION_DOWN before the bounds check, even when the
     * press falls outside the board.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        super.onTouchEvent(motionEvent)

        // Returning false here, on ACTION_DOWN, means the rest of the gesture is not delivered to
        // this view.
        if (!isEnabled || viewModel.game.phase != 2) {
            return false
        }

        val touchX = motionEvent.x.toInt()
        val touchY = motionEvent.y.toInt()

        Logger2.log("onTouchEvent -> ${motionEvent.getPointerId(motionEvent.actionIndex)}:($touchX, $touchY)")

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                if (viewModel.isNumberModeActive) {
                    SoundViewModel.INSTANCE.playSound(R.raw.number_change)
                } else {
                    SoundViewModel.INSTANCE.playSound(R.raw.column_change)
                }

                // Coordinates outside the measured area map to -1, which is still passed on to
                // processTouchEvent. The checks are half-open, so a touch exactly at measuredWidth
                // is outside.
                val pos = if ((touchX < 0) || (touchX >= measuredWidth) || (touchY < 0) || (touchY >= measuredHeight)) {
                    -1
                } else {
                    // Pixels are divided by cellSize2 and truncated. With cellSize2 100 and
                    // puzzleNumber 9, a touch at (250, 130) becomes column 2, row 1, index 11.
                    val col = (touchX / cellSize2).toInt()
                    val row = (touchY / cellSize2).toInt()
                    val index = (row * viewModel.puzzleNumber) + col

                    Logger2.log("col:%d row:%d index:%d", col, row, index)

                    index
                }

                processTouchEvent(pos)
            }

            // Lifting the finger reports a click through performClick, which is the hook used by
            // accessibility services.
            MotionEvent.ACTION_UP -> super.performClick()
        }

        return true
    }

    /**
     * When input is allowed, the selection is appended to the adapter's action list and runs only
     * if the adapter is idle. Its onSelect callback starts the select animation on the main thread
     * and forwards the callback passed in by the action. When input is not allowed, the view
     * model's busy handler is called instead.
     */
    private fun processTouchEvent(index: Int) {
        val onSelect: (() -> Unit) -> Unit = { callback ->
            CoroutineScope(Dispatchers.Main).launch {
                startSelectAnimation { callback.invoke() }
            }
        }
        if (viewModel.game.canInput()) {
            val touchManager = viewModel.gameAdapter
            touchManager.actions.addLast(PuzzleActionManager.SelectCellAction(index, touchManager, onSelect))
            touchManager.invokeNextIfIdle()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.onTouchWhileBusy()
            }
        }
    }

    /**
     * Always reports the click as handled after running the default click behaviour.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    init {
        Logger2.log("view initialize.")
    }
}

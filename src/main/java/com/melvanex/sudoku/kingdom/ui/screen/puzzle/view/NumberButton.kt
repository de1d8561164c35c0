/*
 * Square number key that tells a short tap from a 500 ms long press and draws a clockwise progress
 * arc while the press is held. ACTION_DOWN starts a delayed coroutine that fires the long-tap
 * action, and unless disableLongTapAnimation is set it also starts an animator that sweeps
 * progress to 360 degrees. ACTION_UP before that coroutine completes fires the single-tap action
 * and cancels both. onSizeChanged sizes the arc stroke, onDraw paints it, and fadeOut fades the
 * stroke's alpha to zero.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.popup.menu.NumberButtonCancelListener
import app.popup.menu.NumberButtonFadeListener
import app.popup.menu.NumberButtonLongTapAction
import app.popup.menu.NumberButtonSingleTapAction
import logging.Logger2 as Logger

class NumberButton(context: Context, attrs: AttributeSet?) : SquareButton(context, attrs, 0) {
  companion object {
    const val DEFAULT_VALUE = 0

    /**
     * Fades the arc stroke from full alpha to zero over 150 ms and redraws on each frame; the fade
     * listener receives the animator's lifecycle callbacks.
     */
    @JvmStatic
    fun fadeOut(view: NumberButton) =
        ValueAnimator().apply {
          duration = 150L
          setIntValues(255, 0)
          addUpdateListener {
            view.strokePaint.alpha = it.animatedValue as Int
            view.invalidate()
          }
          addListener(NumberButtonFadeListener(view))
          start()
        }
  }

  /**
   * Read from styled attribute index 0 and defaulting to 0; the label is set only for positive
   * numbers.
   */
  val number: Int
  var numberCount: Int = 0
  var disableLongTapAnimation = false
  @JvmField val strokePaint = Paint()
  private val arcBounds = RectF()
  /**
   * Sweep angle of the long-press arc, in degrees from 0 to 360.
   */
  @JvmField var progress: Float = 0f

  init {
    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.NumberButton, 0, 0)
    try {
      number = array.getInteger(0, DEFAULT_VALUE)
    } finally {
      array.recycle()
    }
    if (number > 0) {
      text = number.toString()
    }
    paint.isAntiAlias = true
    strokePaint.apply {
      isAntiAlias = true
      color = Color.DKGRAY
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
    }
    if (!isInEditMode) {
      typeface = ResourcesCompat.getFont(context, R.font.mali_semibold)
    }
  }

  override fun playClickSound() {
    // Remove click sound for number buttons
  }

  /**
   * Always reports the click as handled.
   */
  override fun performClick(): Boolean {
    super.performClick()
    return true
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (isInEditMode) return
    // The arc starts at -90 degrees, the top of the button, and sweeps clockwise by progress.
    if (0f < progress) {
      canvas.drawArc(arcBounds, -90f, progress, false, strokePaint)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The stroke is 5% of the width, and the bounds are inset by half the stroke so it stays
    // inside the view; e.g. w = 100 gives a 5 px stroke and bounds from 2.5 to 97.5.
    strokePaint.strokeWidth = w * 0.05f
    arcBounds.set(
        strokePaint.strokeWidth / 2f,
        strokePaint.strokeWidth / 2f,
        w - strokePaint.strokeWidth / 2f,
        h - strokePaint.strokeWidth / 2f)
  }

  private var job: Job? = null
  private var animator = ValueAnimator()

  override fun setColorScheme(
      strokeColor: Int,
      fillColor: Int,
      highlightedColor: Int,
      selectedBorderColor: Int,
      correctTextColor: Int,
      incorrectTextColor: Int,
      incorrectColor: Int,
      cursorColor: Int,
  ) {
    super.setColorScheme(
        strokeColor,
        fillColor,
        highlightedColor,
        selectedBorderColor,
        correctTextColor,
        incorrectTextColor,
        incorrectColor,
        cursorColor,
    )
    strokePaint.color = selectedBorderColor
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Base touch handling and the click run on every event, even when the button is disabled.
    super.onTouchEvent(event)
    super.performClick()

    if (!isEnabled) {
      return false
    }

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        job =
            CoroutineScope(Dispatchers.Default).launch {
              delay(500)
              Logger.i("number:$number")
              CoroutineScope(Dispatchers.Main).launch(block = NumberButtonLongTapAction(this@NumberButton, null) as suspend CoroutineScope.() -> Unit)
            }

        if (disableLongTapAnimation) {
          // 長押しアニメーション処理スキップ
        } else {
          animator =
              ValueAnimator().apply {
                startDelay = 100
                // The arc starts after 100 ms and runs for 400 ms, so it reaches 360 degrees at
                // the same 500 ms mark at which the long-tap job fires.
                duration = 500 - startDelay
                interpolator = LinearInterpolator()
                setFloatValues(0f, 360f)
                addUpdateListener {
                  progress = it.animatedValue as Float
                  invalidate()
                }
                addListener(NumberButtonCancelListener(this@NumberButton))
                start()
              }
        }

        Logger.i(
            "ACTION_DOWN job.isCancelled:${job?.isCancelled} job.isCompleted:${job?.isCompleted}")
      }
      MotionEvent.ACTION_UP -> {
        Logger.i(
            "ACTION_UP job.isCancelled:${job?.isCancelled} job.isCompleted:${job?.isCompleted}")
        // A job that is still pending (under 500 ms) or cancelled means no long tap fired, so the
        // release counts as a single tap; a completed job means the long tap was already
        // dispatched and the release does nothing.
        job?.let {
          if (it.isCancelled || !it.isCompleted) {
            Logger.i("number:$number")
            CoroutineScope(Dispatchers.Main).launch(block = NumberButtonSingleTapAction(this@NumberButton, null) as suspend CoroutineScope.() -> Unit)
            animator.cancel()
            it.cancel()
          }
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        animator.cancel()
        job?.cancel()
      }
      else -> {}
    }
    // Drops the reference once the long-tap job has finished.
    if (job?.isCompleted == true) {
      job = null
    }

    return true
  }

  /**
   * Reading either callback before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var onSingleTap: () -> Unit

  lateinit var onLongTap: () -> Unit
}

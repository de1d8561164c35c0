/*
 * Blank view that absorbs all touches it receives, blocking input to the views beneath it.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TouchDisableOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    // Consumes every touch so the views underneath receive none
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.performClick()

        return true
    }

    /**
     * Reports false whatever the superclass returns.
     */
    override fun performClick(): Boolean {
        super.performClick()

        return false
    }
}

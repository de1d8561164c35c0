/*
 * ScrollView whose touch scrolling can be switched off through the disableTouch flag.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class TouchDisableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {

    var disableTouch = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every event, whether or not touch is disabled.
        super.performClick()

        // While disabled, touches are swallowed instead of scrolling
        if (disableTouch) return true
        else return super.onTouchEvent(ev)
    }

    /**
     * Reports false whatever the superclass returns.
     */
    override fun performClick(): Boolean {
        super.performClick()

        return false
    }
}

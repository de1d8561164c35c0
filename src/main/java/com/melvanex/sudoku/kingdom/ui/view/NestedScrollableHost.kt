/*
 * Hosts a ViewPager2 child inside another ViewPager2 and decides whether the outer pager may take
 * each gesture. On a down event it stops every ancestor from intercepting. Once a move passes the
 * touch slop, a drag mostly across the outer pager's axis goes back to the ancestors. A drag
 * mostly along that axis stays with the inner pager only while it can still scroll that way.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : ConstraintLayout {

    private var touchSlop = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
    }

    private fun getChild(): View? = children.firstOrNull { it is ViewPager2 }

    /**
     * Climbs to the nearest ancestor ViewPager2; with none, touches pass through unchanged.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun canScrollOrientation(
        orientation: Int,
        delta: Float,
    ): Boolean {
        // A positive delta moves content back toward its start, so the opposite sign is tested:
        // delta 1f checks canScroll(-1). Without a ViewPager2 child the answer is false.
        val offset = -sign(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(offset) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(offset) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation
            if (!canScrollOrientation(orientation, -1f) &&
                !canScrollOrientation(orientation, 1f)
            ) return@let
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = e.x
                    initialTouchY = e.y
                    // requestDisallowInterceptTouchEvent passes up through each ancestor, blocking
                    // the outer pager until a move decides.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialTouchX
                    val dy = e.y - initialTouchY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Movement along the outer pager's axis counts half. With a horizontal outer
                    // pager, slop 8, dx 20 and dy 6, scaledDx is 10 and scaledDy 6. That is past
                    // the slop and mostly horizontal, so the inner pager keeps the gesture only if
                    // it can scroll for dx 20.
                    val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                    val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            if (canScrollOrientation(
                                    orientation,
                                    if (isVpHorizontal) dx else dy
                                )
                            ) parent.requestDisallowInterceptTouchEvent(true)
                            else parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

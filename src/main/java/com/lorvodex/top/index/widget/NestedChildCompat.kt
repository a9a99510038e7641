package com.lorvodex.top.index.widget

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Keeps a gesture in a child that scrolls along [orientation] (0 horizontal, 1 vertical): once a
 * move goes that way, the parents are asked not to intercept it; a move the other way lets them.
 */
class NestedChildCompat(private val view: View, private val orientation: Int) {
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Returns true while the child keeps the gesture.
     */
    fun handleTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                view.parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                if (dx < touchSlop && dy < touchSlop) return true
                val along = if (orientation == 0) dx >= dy else dy >= dx
                view.parent?.requestDisallowInterceptTouchEvent(along)
                return along
            }
        }
        return false
    }
}

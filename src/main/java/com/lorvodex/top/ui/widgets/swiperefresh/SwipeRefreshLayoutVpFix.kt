/*
 * Decides per gesture, starting from ACTION_DOWN. Once a move has gone past the touch slop and
 * further sideways than vertically, the gesture is marked sideways. From then on interception is
 * refused until up or cancel, so the pages keep the drag and no refresh starts. Every other event
 * goes to SwipeRefreshLayout's own decision.
 */
package com.lorvodex.top.ui.widgets.swiperefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A pull-to-refresh layout around pages that swipe sideways: a drag that goes more sideways than
 * down is left to the pages and does not start a refresh.
 */
class SwipeRefreshLayoutVpFix @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    /**
     * Stays set for the rest of the gesture once decided, and is cleared on down, up and cancel.
     */
    private var draggingSideways = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                draggingSideways = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggingSideways) {
                    return false
                }
                val dx = abs(ev.x - startX)
                // With a slop of 16px, dx 20 and dy 10 count as sideways, while dx 20 and dy 30 do
                // not.
                if (dx > touchSlop && dx > abs(ev.y - startY)) {
                    draggingSideways = true
                    return false
                }
            }
            // These events still go on to the parent's handling below.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggingSideways = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}

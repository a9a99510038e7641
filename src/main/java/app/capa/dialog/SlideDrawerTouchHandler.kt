/*
 * Decides, for each touch on the target view, whether a horizontal drag stays with the view or is
 * left to its DislikeDataSource ancestors. On the first down it walks up the parent chain once,
 * caches those ancestors and sets their isChildPriorHandleTouchEvent flag true; up or cancel
 * clears it. On a move past a quarter of the system touch slop, an edge drag the view cannot
 * scroll further returns true and clears the flags. Other moves past the slop ask the direct
 * parent not to intercept when the motion is more horizontal than vertical.
 */
package app.capa.dialog

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

class SlideDrawerTouchHandler(
    val targetView: View,
    val layout: Int = 0
) {
    private val invalidPointer = -1
    private var activePointerId = 0
    /**
     * Never reset, so the ancestors are collected only on the first down for the life of this
     * handler.
     */
    private var parentsFound = false
    /**
     * Truncated quarter of the scaled slop; a slop of 24 px gives 6 px, so drags are recognised
     * early.
     */
    private val touchSlop by lazy {
        (ViewConfiguration.get(targetView.context).scaledTouchSlop * 0.25f).toInt()
    }
    private val slideDrawerLayoutList by lazy { ArrayList<DislikeDataSource>() }
    private var downX = 0f
    private var downY = 0f
    /**
     * Recursion stops at null or at the first parent that is not a View, adding each
     * DislikeDataSource ancestor, nearest first.
     */
    private fun collectSlideDrawerParents(currentParent: Any?) {
        if (currentParent == null || currentParent !is View) return

        if (currentParent is DislikeDataSource) {
            slideDrawerLayoutList.add(currentParent)
        }
        collectSlideDrawerParents(currentParent.parent)
    }

    /**
     * If the tracked pointer lifts, tracking moves to the pointer at index 1 when it sat at index
     * 0, otherwise to the pointer at index 0.
     */
    private fun updateActivePointer(ev: MotionEvent) {
        val actionIndex = ev.actionIndex
        val pointerId = ev.getPointerId(actionIndex)
        if (pointerId == activePointerId) {
            activePointerId = ev.getPointerId(if (actionIndex == 0) 1 else 0)
        }
    }

    fun handleTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false

        if (!targetView.isEnabled) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                val actionIndex = ev.findPointerIndex(activePointerId)
                if (actionIndex < 0) return false

                downX = ev.getX(actionIndex)
                downY = ev.getY(actionIndex)

                if (!parentsFound) {
                    collectSlideDrawerParents(targetView.parent)
                    parentsFound = true
                }

                if (slideDrawerLayoutList.isNotEmpty()) {
                    slideDrawerLayoutList.forEach { layout ->
                        layout.isChildPriorHandleTouchEvent = true
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> updateActivePointer(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activePointerId = invalidPointer
                if (slideDrawerLayoutList.isNotEmpty()) {
                    slideDrawerLayoutList.forEach { layout ->
                        layout.isChildPriorHandleTouchEvent = false
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves after up or cancel are ignored until the next down sets a pointer again.
                if (activePointerId == invalidPointer) return false

                val actionIndex = ev.findPointerIndex(activePointerId)
                if (actionIndex < 0) return false

                val x = ev.getX(actionIndex)
                val y = ev.getY(actionIndex)
                val dx = abs(x - downX)
                val dy = abs(y - downY)
                if (dx > (touchSlop)) { // Touch slop exceeded
                    if (targetView is ViewGroup) {
                        // A layout value of zero or less allows a rightward drag when the view
                        // cannot scroll left. Zero or more allows a leftward drag when it cannot
                        // scroll right, so 0 allows both edges.
                        if ((this.layout <= 0 &&
                                        x > downX &&
                                        !targetView.canScrollHorizontally(-1)) || (this.layout >= 0 &&
                                        x < downX &&
                                        !targetView.canScrollHorizontally(1))
                        ) {
                            if (slideDrawerLayoutList.isNotEmpty()) {
                                slideDrawerLayoutList.forEach { layout -> layout.isChildPriorHandleTouchEvent = false }
                            }
                            // The only path that returns true.
                            return true
                        }
                    }
                    // For example, dx 30 and dy 10 stop parent interception, while dx 10 and dy 30
                    // allow it.
                    targetView.parent?.requestDisallowInterceptTouchEvent(dx > dy)
                    if (slideDrawerLayoutList.isNotEmpty()) {
                        slideDrawerLayoutList.forEach { layout -> layout.isChildPriorHandleTouchEvent = true }
                    }
                }
            }
        }
        return false
    }

    /**
     * Before the first down the list is still empty, so this has no effect.
     */
    fun setAllChildPriorHandleTouchEvent(value: Boolean) {
        if (slideDrawerLayoutList.isNotEmpty()) {
            slideDrawerLayoutList.forEach { it.isChildPriorHandleTouchEvent = value }
        }
    }
}

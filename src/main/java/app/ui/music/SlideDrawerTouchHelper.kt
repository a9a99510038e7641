/*
 * Lets a horizontally scrolling view share swipes with the EngageBarController drawers above it.
 * On a down it gives the child touch priority in every cached drawer. Once horizontal travel
 * passes a reduced slop, it returns the gesture to the drawers if the view can't scroll further
 * that way; otherwise it blocks parent interception for mostly-horizontal moves. Up and cancel
 * clear the priority again.
 */
package app.ui.music

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

class SlideDrawerTouchHelper(
    val targetView: View,
    // layout <= 0 时处理向右划，layout >= 0 时处理向左划
    val layout: Int = 0
) {

    private val mInvalidPointer = -1

    /**
     * Pointer tracked for moves; set on down, reset to mInvalidPointer on up or cancel, and
     * switched to another pointer when it lifts.
     */
    private var mActivePointerId: Int = 0
    private var mDownX = 0f
    private var mDownY = 0f

    /**
     * The ancestor walk runs only on the first ACTION_DOWN, so drawers added to or removed from
     * the hierarchy later are not picked up.
     */
    private var findAllSlideDrawerParent = false

    private val mSlideDrawerLayoutList by lazy { arrayListOf<EngageBarController>() }

    /**
     * A quarter of the system touch slop, so horizontal handling starts after e.g. 4px when the
     * system slop is 16px.
     */
    private val mTouchSlop by lazy {
        ViewConfiguration.get(targetView.context).let {
            (it.scaledTouchSlop * 0.25f).toInt()
        }
    }

    /**
     * 在滑动之前，收集滑动关系；如果当前结构中没有drawer，则不会收集到结果
     * @param view 开始向上查找的节点
     */
    private fun collectSlideDrawerParents(view: Any?) {
        // Recursion stops at the first parent that isn't a View, so every controller up the chain
        // is collected, nearest first.
        if (view !is View) {
            return
        }

        if (view is EngageBarController) {
            mSlideDrawerLayoutList.add(view)
        }
        collectSlideDrawerParents(view.parent)
    }

    private fun updateActivePointer(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        // Acts only when the lifted pointer is the tracked one, then moves to index 1 if index 0
        // lifted, else to index 0; e.g. lifting index 2 picks index 0.
        if (ev.getPointerId(pointerIndex) == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            mActivePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    /**
     * 处理事件，设置事件对父节点的拦截状态
     *
     */
    fun handleTouchEvent(ev: MotionEvent?): Boolean {
        // Returns true only when a move is handed back to the drawers; every other path returns
        // false.
        if (ev == null) {
            return false
        }

        if (!targetView.isEnabled) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = ev.getPointerId(0)
                val index = ev.findPointerIndex(mActivePointerId)
                if (index < 0) {
                    return false
                }

                mDownX = ev.getX(index)
                mDownY = ev.getY(index)

                if (!findAllSlideDrawerParent) {
                    collectSlideDrawerParents(targetView.parent)
                    findAllSlideDrawerParent = true
                }

                mSlideDrawerLayoutList.takeIf { it.isNotEmpty() }?.forEach {
                    it.setChildPriorHandleTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mActivePointerId = mInvalidPointer
                mSlideDrawerLayoutList.takeIf { it.isNotEmpty() }?.forEach {
                    it.setChildPriorHandleTouchEvent(false)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointId = mActivePointerId
                if (activePointId != mInvalidPointer) {
                    val pointIndex = ev.findPointerIndex(activePointId)
                    if (pointIndex < 0) {
                        return false
                    }
                    val newX = ev.getX(pointIndex)
                    val newY = ev.getY(pointIndex)
                    val diffX = abs(newX - mDownX)
                    val diffY = abs(newY - mDownY)
                    if (diffX > mTouchSlop) {
                        // Edge checks need a ViewGroup target; with layout 0 both directions are
                        // checked, e.g. a rightward swipe on a view already at its left edge
                        // releases the drawers.
                        if (targetView is ViewGroup) {
                            // 向右划且视图不可继续向右滚动，交由外层抽屉拦截
                            if (layout <= 0 && newX > mDownX && !targetView.canScrollHorizontally(-1)) {
                                mSlideDrawerLayoutList.takeIf { it.isNotEmpty() }?.forEach {
                                    it.setChildPriorHandleTouchEvent(false)
                                }
                                return true
                            }
                            // 向左划且视图不可继续向左滚动，交由外层抽屉拦截
                            if (layout >= 0 && newX < mDownX && !targetView.canScrollHorizontally(
                                    1
                                )
                            ) {
                                mSlideDrawerLayoutList.takeIf { it.isNotEmpty() }?.forEach {
                                    it.setChildPriorHandleTouchEvent(false)
                                }
                                return true
                            }
                        }

                        // Mostly-horizontal moves block parent interception and mostly-vertical
                        // ones re-allow it, e.g. dx 20 and dy 30 let parents intercept.
                        targetView.parent?.requestDisallowInterceptTouchEvent(diffX > diffY)

                        mSlideDrawerLayoutList.takeIf { it.isNotEmpty() }?.forEach {
                            it.setChildPriorHandleTouchEvent(true)
                        }
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> updateActivePointer(ev)

            else -> {
            }
        }

        return false
    }

    /**
     *设置是否不拦截，
     * @param handle true为不拦截子view的事件，false进行拦截
     */
    fun setChildrenPriorTouch(handle: Boolean) {
        // Lets the owner set the drawers' flag outside the event flow; it does nothing before the
        // first down has collected drawers.
        mSlideDrawerLayoutList.takeIf { it.isNotEmpty() }?.forEach {
            it.setChildPriorHandleTouchEvent(handle)
        }
    }
}

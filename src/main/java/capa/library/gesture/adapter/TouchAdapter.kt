/*
 * Adapts FrameTouchHelper gesture callbacks to a TouchEventListener, forwarding release, single
 * tap, scale, scroll and fling while leaving down, up, timeline-down and move to the
 * GestureListener defaults. Raw events enter through onTouchEvent, the helper interprets them and
 * calls back here, and the adapter keeps no state of its own.
 */
package capa.library.gesture.adapter

import android.content.Context
import android.view.MotionEvent
import app.capa.switchmap.thumb.FrameTouchHelper
import app.capa.switchmap.thumb.GestureListener

class TouchAdapter(private val context: Context, private val eventListener: TouchEventListener) :
    GestureListener {
    /**
     * The helper gets this adapter as its listener, so the callbacks below fire only for events
     * passed through onTouchEvent.
     */
    private val touchHelper = FrameTouchHelper(context, true, this)

    override fun onTouchRelease() {
        eventListener.onTouchRelease()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return touchHelper.onTouchEvent2(ev)
    }

    override fun onSingleTap(): Boolean {
        // The tap is always reported as consumed, whatever the listener does with it.
        eventListener.onSingleTap()
        return true
    }

    override fun onTouchMove(event: MotionEvent, downRawX: Float, downRawY: Float) {
        super.onTouchMove(event, downRawX, downRawY)
    }

    override fun onScale(scaleFactor: Float): Boolean {
        eventListener.onScale(scaleFactor)
        return true
    }

    override fun onTimelineDown(
        downRawX: Float,
        downRawY: Float,
        downX: Float,
        downY: Float
    ): Boolean {
        return super.onTimelineDown(downRawX, downRawY, downX, downY)
    }

    override fun onTouchDown(downX: Float, downY: Float): Boolean {
        return super.onTouchDown(downX, downY)
    }

    override fun onTouchUp(): Boolean {
        return super.onTouchUp()
    }

    override fun onScroll(scrollX: Float, scrollY: Float, isAutoCrop: Boolean): Boolean {
        // Both deltas are forwarded but isAutoCrop is dropped, and the scroll is always claimed as
        // handled.
        eventListener.onScroll(scrollX, scrollY)
        return true
    }

    override fun onFling(velocityX: Float, velocityY: Float): Boolean {
        // Both velocities are forwarded and the fling is always reported as handled.
        eventListener.onFling(velocityX, velocityY)
        return true
    }
}

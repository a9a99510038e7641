/*
 * Runs a view's touch events through a platform GestureDetector and forwards each recognised
 * gesture to the single TouchListener; the owner must pass every touch event to onTouchEvent.
 */
package app.base.widgets.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Turns a view's touches into taps, double taps, long presses and swipes for its TouchListener.
 */
class GestureHelper(context: Context, private val listener: TouchListener) {

    interface TouchListener {
        fun onTap(event: MotionEvent)
        fun onLongPress(event: MotionEvent)
        fun onDoubleTap(event: MotionEvent)
        fun onSwipe(event: MotionEvent)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouchEvent return true for it, which keeps a view
        // returning that result receiving the rest of the gesture.
        override fun onDown(e: MotionEvent) = true

        // Confirmed only once the double-tap window has passed, so a double tap reaches
        // onDoubleTap alone.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onTap(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleTap(e)
            return true
        }

        override fun onLongPress(e: MotionEvent) = listener.onLongPress(e)

        // Only the lifting event goes on; the start event and both velocities are dropped.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            listener.onSwipe(e2)
            return true
        }
    })

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}

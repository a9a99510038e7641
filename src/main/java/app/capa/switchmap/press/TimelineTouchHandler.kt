/*
 * Routes timeline touch input by feeding raw MotionEvents into a FrameTouchHelper that calls back
 * into this handler, which turns those callbacks into thumb press, drag and release calls on a
 * TimelinePressListener. The pressViewType field carries state across one gesture: onTouchDown or
 * onTimelineDown sets it, onScroll reads it to pick which thumb moves, and onTouchUp resets it to
 * NONE. A scroll moves a thumb only after a down on that thumb; otherwise onScroll returns false.
 * Scale, fling and single tap fall through to the GestureListener defaults.
 */
package app.capa.switchmap.press

import android.content.Context
import android.view.MotionEvent
import app.capa.switchmap.crop.AutoCropListener
import app.capa.switchmap.thumb.FrameTouchHelper
import app.capa.switchmap.thumb.GestureListener

class TimelineTouchHandler(
    private val context: Context,
    private val eventListener: TimelinePressListener
) : GestureListener {
    /**
     * The helper gets this handler as its listener, so the gesture callbacks below fire only for
     * events passed in through onTouchEvent.
     */
    private val touchHelper = FrameTouchHelper(context, true, this)
    /**
     * Readable and writable from outside; after a timeline down it stays CLICK_TIMELINE until
     * onTouchUp or the next onTouchDown replaces it.
     */
    var pressViewType = PressViewType.NONE

    enum class PressViewType {

        /**
         * PRESS_NONE and NONE both take the non-thumb branch of every check in this class.
         */
        TIMELINE_LEFT_THUMB, TIMELINE_RIGHT_THUMB, PRESS_NONE, CLICK_TIMELINE, NONE;

        fun isPressTimeLineLeftThumb(): Boolean {
            return this == TIMELINE_LEFT_THUMB
        }

        fun isPressTimeLineRightThumb(): Boolean {
            return this == TIMELINE_RIGHT_THUMB
        }

        fun isPressTimeLineThumb(): Boolean {
            return this == TIMELINE_LEFT_THUMB || this == TIMELINE_RIGHT_THUMB
        }
    }

    override fun onTouchRelease() {
        super.onTouchRelease()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return touchHelper.onTouchEvent2(ev)
    }

    override fun onSingleTap(): Boolean {
        return super.onSingleTap()
    }

    override fun onTouchMove(event: MotionEvent, downRawX: Float, downRawY: Float) {
        eventListener.onTouchMove(event, downRawX, downRawY)
    }

    override fun onScale(scaleFactor: Float): Boolean {
        return super.onScale(scaleFactor)
    }

    override fun onTimelineDown(
        downRawX: Float,
        downRawY: Float,
        downX: Float,
        downY: Float
    ): Boolean {
        // CLICK_TIMELINE keeps onScroll from moving either thumb for the rest of this gesture, and
        // the down is always reported as consumed.
        pressViewType = PressViewType.CLICK_TIMELINE
        eventListener.onTimelineDown(downRawX, downRawY, downX, downY)
        return true

    }

    override fun onTouchDown(downX: Float, downY: Float): Boolean {
        // The listener decides which part of the timeline was hit
        pressViewType = eventListener.pressAt(downX, downY)
        // Returns true only on a thumb hit, after telling the listener which thumb (true means
        // left) and that a press began; any other hit returns false while pressViewType still
        // holds that hit.
        return when {
            pressViewType.isPressTimeLineLeftThumb() -> {
                eventListener.pressThumb(true)
                eventListener.setPressed(true)
                true
            }

            pressViewType.isPressTimeLineRightThumb() -> {
                eventListener.pressThumb(false)
                eventListener.setPressed(true)
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Every path resets pressViewType to NONE, but only a held thumb is released with
     * setPressed(false) and a true result; for example, after a left-thumb down this calls
     * releaseThumb(true).
     */
    override fun onTouchUp(): Boolean {
        when {
            pressViewType.isPressTimeLineLeftThumb() -> {
                pressViewType = PressViewType.NONE
                eventListener.releaseThumb(true)
                eventListener.setPressed(false)
                return true
            }

            pressViewType.isPressTimeLineRightThumb() -> {
                pressViewType = PressViewType.NONE
                eventListener.releaseThumb(false)
                eventListener.setPressed(false)
                return true
            }

            else -> {
                pressViewType = PressViewType.NONE
            }
        }
        return false
    }

    /**
     * Only the horizontal delta reaches the listener; scrollY is ignored and the auto-crop flag is
     * passed through unchanged.
     */
    override fun onScroll(scrollX: Float, scrollY: Float, isAutoCrop: Boolean): Boolean {
        when (pressViewType) {
            PressViewType.TIMELINE_LEFT_THUMB -> {
                eventListener.moveLeftThumb(scrollX, isAutoCrop)
                return true
            }

            PressViewType.TIMELINE_RIGHT_THUMB -> {
                eventListener.moveRightThumb(scrollX, isAutoCrop)
                return true
            }

            else -> return false
        }
    }

    override fun onFling(velocityX: Float, velocityY: Float): Boolean {
        return super.onFling(velocityX, velocityY)
    }



    fun isLeftThumbPressed(): Boolean {
        return pressViewType.isPressTimeLineLeftThumb()
    }

    fun isThumbPressed(): Boolean {
        // True for either thumb, unlike isLeftThumbPressed, which checks the left one only.
        return pressViewType.isPressTimeLineThumb()
    }
    fun setAutoCropListener(autoCropListener: AutoCropListener?) {
        // Kept by the helper rather than this handler; a null argument is handed over as given.
        touchHelper.setAutoCropListener(autoCropListener)
    }
}

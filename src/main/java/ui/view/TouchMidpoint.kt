/*
 * Sets the given PointF to the average of pointers 0 and 1, e.g. (100,200) and (300,400) give
 * (200,300); any other pointer count leaves it untouched.
 */
package ui.view

import android.graphics.PointF
import android.view.MotionEvent

object TouchMidpoint {
    fun computeMidpoint(point: PointF, event: MotionEvent) {
        if (event.pointerCount == 2) {
            point.set(
                (event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2
            )
        }
    }
}

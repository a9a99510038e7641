/*
 * Returns the visible share of the view's height, found by dividing the locally visible rect
 * height by the hit-rect height.
 */
package app.player.config

import android.graphics.Rect
import android.view.View

fun View.calculateViewVisiblePercent(): Float {
    val rect = Rect()
    //得到在手机上的可视区域
    val partVisibleValue = if (getLocalVisibleRect(rect)) {
        rect.height()
    } else {
        0
    }
    //得到控件原来大小的rect
    getHitRect(rect)
    // A zero-height view returns 0f instead of dividing by zero.
    return if (rect.height() == 0) {
        rect.height().toFloat()
    } else {
        partVisibleValue.toFloat() / rect.height()
    }
}

package impression.visibility

import android.graphics.Rect
import android.view.View

const val INVALID_ITEM: String = "invalid_item"

/**
 * Function that calculates how much of the view is horizontally visible in the parent scrollable
 * container
 */
fun View.calculateHorizontalViewVisiblePercent(): Float {
    val hitRect = Rect()
    var visibleWidth = 0
    var totalWidth: Int
    if (getLocalVisibleRect(hitRect)) {
        visibleWidth = hitRect.width()
    }
    getHitRect(hitRect)
    totalWidth = hitRect.width()
    return if (totalWidth == 0) {
        0f
    } else visibleWidth.toFloat() / totalWidth
}

/**
 * Function that calculates how much of the view is vertically visible in the parent scrollable
 * container
 */
fun View.calculateViewVisiblePercent(): Float {
    val currentView = this
    val hitRect = Rect()
    var visibleHeight = 0
    var totalHeight: Int
    // If the view is fully clipped, getLocalVisibleRect returns false and the visible height stays
    // 0.
    if (getLocalVisibleRect(hitRect)) {
        visibleHeight = hitRect.height()
    }
    // The same Rect is reused; the hit rect gives the full size in the parent's coordinates.
    currentView.getHitRect(hitRect)
    totalHeight = hitRect.height()
    // A zero-height view yields 0 instead of dividing by zero; for example, 50 visible of 200
    // gives 0.25.
    return if (totalHeight == 0) {
        totalHeight.toFloat()
    } else visibleHeight.toFloat() / totalHeight
}

/**
 * Function that validates whether the view is visible based on the visibility percentage passed
 * in.
 */
fun View.checkViewVisible(visiblePercent: Float, vertical: Boolean = true): Boolean {
    return if (vertical) {
        // The threshold is inclusive, so a view exactly at visiblePercent counts as visible.
        calculateViewVisiblePercent() >= visiblePercent
    } else {
        calculateHorizontalViewVisiblePercent() >= visiblePercent
    }
}

/**
 * Function that validates whether the view is less than visible based on the visibility percentage
 * passed in.
 */
fun View.checkViewVisibleLessThan(visiblePercent: Float, vertical: Boolean = true): Boolean {
    // This is the exact negation of checkViewVisible for the same threshold and axis.
    return if (vertical) {
        calculateViewVisiblePercent() < visiblePercent
    } else {
        calculateHorizontalViewVisiblePercent() < visiblePercent
    }
}

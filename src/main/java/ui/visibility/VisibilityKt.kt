package ui.visibility

import android.graphics.Rect
import android.view.View

// Share of the view's width that is currently visible, from 0 to 1.
fun View.calculateHorizontalVisualPct(): Float {
    val rect = Rect()
    // getLocalVisibleRect returns false when the view is fully clipped or detached, which yields 0
    // instead of a stale rect.
    if (getLocalVisibleRect(rect)) {
        val visibleWidth = rect.width()
        // Reuses the same rect, so the visible width must be read before getHitRect overwrites it.
        getHitRect(rect)
        val originWidth = rect.width()
        // A zero-width hit rect returns 0 rather than dividing by zero; e.g. 50 visible of 200
        // gives 0.25.
        return if (originWidth != 0) visibleWidth / originWidth.toFloat()
        else originWidth.toFloat()
    } else {
        return 0.0f
    }
}

// Share of the view's height that is currently visible, from 0 to 1.
fun View.calculateVerticalVisualPct(): Float {
    val rect = Rect()
    if (getLocalVisibleRect(rect)) {
        val visibleHeight = rect.height()
        getHitRect(rect)
        val originHeight = rect.height()
        return if (originHeight != 0) visibleHeight / originHeight.toFloat()
        else originHeight.toFloat()
    } else {
        return 0.0f
    }
}

fun View.checkHorizontalVisualPctMoreThan(percent: Float): Boolean {
    // Inclusive check despite the name: exactly 0.5 visible passes a 0.5 threshold.
    return calculateHorizontalVisualPct() >= percent
}

fun View.checkVerticalVisualPctMoreThan(percent: Float): Boolean {
    return calculateVerticalVisualPct() >= percent
}

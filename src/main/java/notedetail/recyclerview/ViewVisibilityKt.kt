/*
 * Measures what fraction of a view's height or width is currently visible and compares that
 * fraction with thresholds.
 */
package notedetail.recyclerview

import android.graphics.Rect
import android.view.View

fun View.calculateViewVisiblePercent() : Float {
  var visiblePercent = 0f
  val globalRect = Rect()
  var visibleHeight = 0
  // getLocalVisibleRect returns false when nothing is visible, leaving the visible size at 0.
  if (getLocalVisibleRect(globalRect)) {
    visibleHeight = globalRect.height()
  }
  val selfRect = Rect()
  // The hit rect gives the view's full bounds in its parent. Example: 50 of 200 px visible gives
  // 0.25.
  getHitRect(selfRect)
  val selfHeight = selfRect.height()
  // A zero-size view reports 0 instead of dividing by zero.
  if (selfHeight != 0) {
    visiblePercent = visibleHeight.toFloat() / selfHeight.toFloat()
  }
  return visiblePercent
}

fun View.calculateHorizontalViewVisiblePercent() : Float {
  var visiblePercent = 0f
  val globalRect = Rect()
  var visibleWidth = 0
  if (getLocalVisibleRect(globalRect)) {
    visibleWidth = globalRect.width()
  }
  val selfRect = Rect()
  getHitRect(selfRect)
  val selfWidth = selfRect.width()
  if (selfWidth != 0) {
    visiblePercent = visibleWidth.toFloat() / selfWidth.toFloat()
  }
  return visiblePercent
}

/**
 * Inclusive comparison, while checkViewVisibleLessThan is strict, so for equal thresholds exactly
 * one of the two returns true.
 */
fun View.checkViewVisible(minPercent: Float, vertical: Boolean = true): Boolean {
  if (vertical) {
    return calculateViewVisiblePercent() >= minPercent
  } else {
    return calculateHorizontalViewVisiblePercent() >= minPercent
  }
}

fun View.checkViewVisibleLessThan(maxPercent: Float, vertical: Boolean = true): Boolean {
  if (vertical) {
    return calculateViewVisiblePercent() < maxPercent
  } else {
    return calculateHorizontalViewVisiblePercent() < maxPercent
  }
}

const val INVALID_ITEM = "invalid_item"

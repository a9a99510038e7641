/*
 * Converts a swipe direction: LEFT maps to ImageSaver's left orientation, and every other
 * direction maps to the other one.
 */
package beauty.filter

import com.lorvodex.android.avfoundation.camera.widget.PreviewOverlayView

fun PreviewOverlayView.SwipeDirection.toSlideOrientation(): Int {
    return if (this == PreviewOverlayView.SwipeDirection.LEFT) ImageSaver.leftSlideOrientation() else ImageSaver.otherSlideOrientation()
}

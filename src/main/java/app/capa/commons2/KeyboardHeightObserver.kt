/*
 * Tracks the soft keyboard through rootView's global layout callbacks and publishes KeyboardEvents
 * to the subject. The scroll offset is worked out once, on the first layout whose hidden height
 * passes 400 px. It is how far targetView's bottom would be covered. A show event carries the
 * positive offset, and a later hide carries its negative. keyboardMoved pairs each hide with an
 * earlier show. The listener works only between startObserving and stopObserving.
 */
package app.capa.commons2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardHeightObserver(
        subject: io.reactivex.subjects.PublishSubject<KeyboardEvent>, private val rootView: View, private val targetView: View
) {

    var mVerticalScrollY = 0
    var keyboardMoved = false

    private var mGlobalLayoutChangeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // heightDiff is the part of the root below the visible frame. For example, a root of
            // 2000 with a visible bottom of 1200 gives 800, which counts as the keyboard being
            // shown.
            val heightDiff = rootView.rootView.height - rect.bottom
            if (heightDiff > 400) {
                // With heightDiff 800, root 2000 and target bottom 1500, the offset is 800 - 500 =
                // 300. A target already above the keyboard gives 0 or less, so no event is sent.
                if (mVerticalScrollY == 0) {
                    // first time occur
                    mVerticalScrollY = heightDiff - (rootView.rootView.height - measureTargetBottom())
                }
                if (mVerticalScrollY > 0) {
                    subject.onNext(KeyboardEvent(mVerticalScrollY, rootView, this))
                    keyboardMoved = true
                }
            }

            // A hide is published only after a show was, and it sends the negated offset to undo
            // it.
            if (heightDiff < 400 && keyboardMoved) {
                if (mVerticalScrollY == 0) {
                    // 未显示键盘，执行了dismiss
                    return
                }
                subject.onNext(KeyboardEvent(-mVerticalScrollY, rootView, this))
                keyboardMoved = false
            }
        }
    }

    private fun measureTargetBottom(): Int {
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        // Bottom edge in window coordinates: the top y plus the height.
        return location[1] + targetView.height
    }

    fun startObserving() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutChangeListener)
    }

    fun stopObserving() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutChangeListener)
    }
}

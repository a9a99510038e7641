package capa.time

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tracks the soft keyboard's height in [activity]: the part of its window's content that the
 * visible frame leaves out at the bottom. Listeners hear each change, not the first 0.
 */
class KeyboardHeightProvider(private val activity: Activity) {

    interface KeyboardHeightListener {
        fun onHeightChanged(height: Int)
    }

    private var heightListener: KeyboardHeightListener? = null
    private var listener: KeyBoardListener? = null
    private var lastHeight = 0
    private val root get() = activity.window.decorView

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val height = (root.rootView.height - frame.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            heightListener?.onHeightChanged(height)
            listener?.onHeightChanged(height, activity.resources.configuration.orientation)
        }
    }

    fun start() {
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun stop() {
        root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    fun close() = stop()

    fun setHeightListener(listener: KeyboardHeightListener?) {
        heightListener = listener
    }

    fun setListener(listener: KeyBoardListener?) {
        this.listener = listener
    }
}

package app.ui.music

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import app.keyboard2.KeyboardUtils

/**
 * A transparent view laid over an activity's content (KeyboardUtils.attachKeyboardCallback): on
 * each layout it measures how much of the window the soft keyboard covers and tells the callback
 * the height, and whether the keyboard came up or went down.
 */
class KeyboardAwareView(private val activity: Activity) : View(activity), ViewTreeObserver.OnGlobalLayoutListener {

    private var callback: KeyboardUtils.KeyboardHeightCallback? = null
    private var lastHeight = -1

    fun setKeyboardHeightCallback(callback: KeyboardUtils.KeyboardHeightCallback?) {
        this.callback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        val navBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) activity.window.decorView.rootWindowInsets?.stableInsetBottom ?: 0 else 0
        val covered = (activity.window.decorView.height - frame.bottom - navBar).coerceAtLeast(0)
        if (covered == lastHeight) return
        lastHeight = covered
        callback?.onKeyboardHeightChanged(covered)
        callback?.onKeyboardStateChanged(if (covered > 0) VISIBLE else GONE)
    }

    /** Touches pass through to the content unless the callback is handling them. */
    override fun onTouchEvent(event: MotionEvent): Boolean = callback?.isHandlingTouch() ?: false
}

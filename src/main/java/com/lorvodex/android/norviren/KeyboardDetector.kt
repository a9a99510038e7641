/*
 * Detects the soft keyboard of an activity on every global layout pass by comparing the decor
 * view's height, less the status and navigation bars, with the visible display frame. Each pass
 * decides whether the keyboard is open, updates the stored heights through KeyboardUtils and
 * notifies listeners. Construction starts detection at once and ties listener cleanup to
 * ON_DESTROY.
 */
package com.lorvodex.android.norviren

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.keyboard.KeyboardStateListener
import app.keyboard.KeyboardUtils
import app.keyboard.SystemBarUtils
import java.util.concurrent.CopyOnWriteArrayList

class KeyboardDetector(val activity: FragmentActivity) :
    ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

    // 键盘是否打开
    private var softKeyboardShowing = false
    private val rootView: View = activity.window.decorView
    /**
     * When true, the next pass that sees a state change to closed unregisters the layout listener.
     */
    private var stopDetectAfterKeyboardClose = false

    /**
     * Suppresses close dispatches; any pass that sees the keyboard open resets it.
     */
    private var skipKeyboardCloseEventUntilNextOpen = false

    /**
     * Copy-on-write lets a listener add or remove listeners during dispatch without a
     * ConcurrentModificationException.
     */
    private val onKeyboardStateChangeListeners =
        CopyOnWriteArrayList<KeyboardStateListener>()

    fun addGlobalLayoutListener() {
        stopDetectAfterKeyboardClose = false
        val viewTreeObserver = rootView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            // Removing first keeps a repeated call from registering this listener twice.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    fun removeGlobalLayoutListener() {
        stopDetectAfterKeyboardClose = false
        val viewTreeObserver = rootView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /***键盘关闭后停止检测**/
    fun enableStopDetectAfterKeyboardClose() {
        stopDetectAfterKeyboardClose = true
    }

    /***注意释放内存*/
    fun removeKeyboardStateListener(listener: KeyboardStateListener) {
        onKeyboardStateChangeListeners.remove(listener)
    }

    /**
     * Only the listener list is cleared here; the layout listener stays registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAllStateListener() {
        onKeyboardStateChangeListeners.clear()
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    private var softKeyboardHeight: Int = KeyboardUtils.getDefaultKeyboardHeight(activity)
    private var actualKeyboardHeight: Int = KeyboardUtils.getActualKeyboardHeight(activity)

    private val windowVisibleDisplayFrame = Rect()
    private var minSoftKeyboardHeight: Int =
        TypedValue.applyDimension(
            TypedValue
                .COMPLEX_UNIT_DIP, 240f,
            Resources.getSystem().displayMetrics
        ).toInt()

    /**
     * Runs after the property initializers above, so all fields are set before the layout listener
     * is registered.
     */
    init {
        addGlobalLayoutListener()
    }

    private fun dispatchKeyboardState(keyboardIsOpen: Boolean) {
        for (l in onKeyboardStateChangeListeners) {
            // Only enabled listeners get open and close events; height changes below go to every
            // listener.
            if(l.isEnabled()) {
                if (keyboardIsOpen) {
                    l.onKeyboardOpen(softKeyboardHeight)
                } else {
                    l.onKeyboardClose()
                }
            }
        }
    }

    private fun dispatchSoftKeyboardHeightChanged(
        oldHeight: Int,
        newHeight: Int
    ) {
        for (l in onKeyboardStateChangeListeners) {
            l.onSoftKeyboardHeightChanged(oldHeight, newHeight)
        }
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        // A visible frame starting at 0 means no status bar height is subtracted.
        val statusBarHeight =
            if (windowVisibleDisplayFrame.top == 0) 0 else SystemBarUtils
                .getStatusBarHeight(activity)

        // Example: height 2400, status bar 60 and navigation bar 120 give 2220; a visible frame
        // from 60 to 1400 is 1340 high, so the gap of 880 marks the keyboard open.
        val totalHeight = rootView.height - statusBarHeight - SystemBarUtils.getNavigationBarHeight(
            rootView
        )

        //键盘是否打开
        var keyBoardIsOpen = totalHeight - (windowVisibleDisplayFrame.bottom - windowVisibleDisplayFrame.top) > 0
        if(keyBoardIsOpen) {
            //只有键盘打开的时候才回调
            skipKeyboardCloseEventUntilNextOpen = false
        }

        val minKeyHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Any positive gap counts as open, but only gaps over 100dp are recorded as the actual
        // height.
        var mayBeKeyboardHeight = totalHeight - (windowVisibleDisplayFrame.bottom - windowVisibleDisplayFrame.top)
        if(mayBeKeyboardHeight > minKeyHeight) {
            if(actualKeyboardHeight != mayBeKeyboardHeight) {
                actualKeyboardHeight = mayBeKeyboardHeight
                KeyboardUtils.setActualKeyboardHeight(activity, actualKeyboardHeight)
            }
        }
        //最小软键盘高度
        if(keyBoardIsOpen) {
            // Only the reported height is raised to the minimum, e.g. at density 2 a measured 400
            // becomes 480; actualKeyboardHeight keeps the raw value.
            if(mayBeKeyboardHeight < minSoftKeyboardHeight) mayBeKeyboardHeight = minSoftKeyboardHeight
        }
        var softKbHeightChanged = false
        // Differences seen while closed never count, so softKeyboardHeight keeps the last open
        // height.
        if (softKeyboardHeight != mayBeKeyboardHeight) {
            //只在键盘打开时回调高度变化
            if(keyBoardIsOpen) softKbHeightChanged = true
        }
        if (softKbHeightChanged) {
            val oldHeight: Int = softKeyboardHeight
            softKeyboardHeight = mayBeKeyboardHeight
            KeyboardUtils.setKeyboardHeight(activity, softKeyboardHeight)
            dispatchSoftKeyboardHeightChanged(oldHeight, softKeyboardHeight)
        }
        // A height change while open re-sends an open event with the new height even if the state
        // did not flip.
        if (softKeyboardShowing != keyBoardIsOpen || softKbHeightChanged) {
            softKeyboardShowing = keyBoardIsOpen
            // Open events always go out; close events are dropped while the skip flag is set.
            if(keyBoardIsOpen || !skipKeyboardCloseEventUntilNextOpen) {
                dispatchKeyboardState(keyBoardIsOpen)
            }

            //键盘关闭，停止检测
            if (!softKeyboardShowing && stopDetectAfterKeyboardClose) {
                removeGlobalLayoutListener()
            }
        }
    }

    val isSoftKeyboardShowing: Boolean
        get() = softKeyboardShowing

    fun addKeyboardStateListener(listener: KeyboardStateListener) {
        onKeyboardStateChangeListeners.add(listener)
    }

    /***键盘推内容布局时回调的最小键盘高度*/
    fun setMinKeyboardHeight(minHeight: Int) {
        // Value is in pixels, replaces the 240dp default and applies from the next layout pass.
        this.minSoftKeyboardHeight = minHeight
    }

    /***
     * 跳过键盘关闭事件，直到下次键盘打开
     */
    fun enableSkipKeyboardCloseEventUntilNextOpen() {
        this.skipKeyboardCloseEventUntilNextOpen = true
    }

}

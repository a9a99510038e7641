package com.lorvodex.top.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard of a page: showing and hiding it, and telling the page when it comes up or
 * goes down and where the user touches.
 */
object InputMethodUtils {

    /** A page whose emotion panel takes the keyboard's place. */
    interface OnKeyboardInteractListener {
        fun isEmotionPanelShowing(): Boolean
        fun updateEmotionPanelHeight(newHeight: Int)
        fun onFingerTouch(touchY: Int)
    }

    interface KeyboardListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    fun showSoftInput(view: View?) {
        view ?: return
        view.requestFocus()
        manager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Focuses the view and asks for the keyboard. */
    fun requestSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        showSoftInput(view)
    }

    fun hideSoftInput(view: View?) {
        view ?: return
        manager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isSoftInputShowing(): Boolean = KeyboardStateHelper.isShowing

    /** Whether a touch at this height of the screen is above the view. */
    fun isTouchOutside(view: View, touchY: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return touchY < location[1]
    }

    fun setSoftInputMode(activity: Activity, mode: Int) {
        activity.window.setSoftInputMode(mode)
    }

    /**
     * Watches the page's layout: when the window's visible part shrinks by more than a quarter of
     * its height the keyboard came up (its height goes to the panel listener), when it grows back
     * the keyboard went down. Only changes are told.
     */
    fun setKeyboardListener(activity: Activity, listener: KeyboardListener, panel: OnKeyboardInteractListener?) {
        val decor = activity.window.decorView
        decor.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val covered = decor.height - frame.bottom
            val showing = covered > decor.height / 4
            if (showing) {
                KeyboardStateHelper.keyboardHeight = covered
                panel?.updateEmotionPanelHeight(covered)
            }
            if (showing != KeyboardStateHelper.isShowing) {
                KeyboardStateHelper.isShowing = showing
                if (showing) listener.onKeyboardShow() else listener.onKeyboardHide()
            }
        }
    }

    /** Tells the listener the height on the screen of each touch that goes down on the page. */
    fun setInteractListener(activity: Activity, listener: OnKeyboardInteractListener) {
        val original = activity.window.callback
        activity.window.callback = object : Window.Callback by original {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    listener.onFingerTouch(event.rawY.toInt())
                }
                return original.dispatchTouchEvent(event)
            }
        }
    }

    private fun manager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

package com.lorvodex.top.utils

/**
 * What InputMethodUtils last saw of the soft keyboard: whether it is up and its height.
 */
object KeyboardStateHelper {
    var isShowing: Boolean = false
    var keyboardHeight: Int = 0

    /** Forgets that the keyboard is up, as a page that closes with it leaves it down. */
    fun reset() {
        isShowing = false
    }
}

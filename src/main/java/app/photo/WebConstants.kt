/*
 * Holds shared constants for web pages; the route strings are query-style key=value fragments or
 * bare keys.
 */
package app.photo

import android.annotation.SuppressLint

object WebConstants {
    // route
    const val DISABLE_NATIVE_LOADING: String = "disableNativeLoading=yes"
    @Deprecated("废弃")
    const val NAVI_HIDDEN: String = "naviHidden=yes"
    @SuppressLint("ConstFieldNameIllegal")
    const val Web_STATUS_BAR_STYLE: String = "statusBar"
    const val WEB_FULLSCREEN: String = "fullscreen"

    const val TOOLBAR_RIGHT_BUTTON_PADDING: Int = 13
}

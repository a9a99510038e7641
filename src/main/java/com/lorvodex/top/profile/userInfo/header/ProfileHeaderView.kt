/*
 * A Toolbar that adds the status bar height to its own top padding when constructed and keeps the
 * rest of its padding.
 */
package com.lorvodex.top.profile.userInfo.header

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import app.time.StatusBarUtils

class ProfileHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Toolbar(context, attrs, defStyle) {

    init {
        // Adds to the XML top padding rather than replacing it: 8px plus a 24px status bar gives
        // 32px.
        setPadding(paddingStart, paddingTop + StatusBarUtils.getStatusBarHeight(), paddingEnd, paddingBottom)
    }
}

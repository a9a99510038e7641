/*
 * A collapsing toolbar that, after layout, pushes its profileUserInfo child down by the status bar
 * height so that content starts below the status bar.
 */
package com.lorvodex.top.profile.userInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorvodex.top.profile.R
import app.time.StatusBarUtils

class ProfileUserInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyle) {

    init {
        // Deferred with post because children inflated from XML are added only after the
        // constructor runs.
        post {
            // Replaces the child's left, right and bottom padding with zero.
            findViewById<LinearLayout>(R.id.profileUserInfo).setPadding(
                0, StatusBarUtils.getStatusBarHeight(), 0, 0
            )
        }
    }
}

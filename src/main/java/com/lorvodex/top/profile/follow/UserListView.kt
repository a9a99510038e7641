package com.lorvodex.top.profile.follow

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the user list page's layout.
 */
class UserListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

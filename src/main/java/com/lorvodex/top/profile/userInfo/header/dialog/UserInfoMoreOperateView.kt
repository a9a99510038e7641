package com.lorvodex.top.profile.userInfo.header.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The profile's more menu: its entries laid out in a column. */
class UserInfoMoreOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

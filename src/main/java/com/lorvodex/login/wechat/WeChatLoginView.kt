package com.lorvodex.login.wechat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root view of the welcome page: log in with WeChat, QQ or the phone.
 */
class WeChatLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

package com.lorvodex.login.sms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root view of the SMS code page.
 */
class LoginSendSmsCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

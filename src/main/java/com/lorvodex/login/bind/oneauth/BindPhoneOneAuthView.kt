package com.lorvodex.login.bind.oneauth

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root view of the page that binds this device's number with one-click login.
 */
class BindPhoneOneAuthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

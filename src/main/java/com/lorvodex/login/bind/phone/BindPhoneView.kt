package com.lorvodex.login.bind.phone

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root view of the page that binds a phone number to the account.
 */
class BindPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

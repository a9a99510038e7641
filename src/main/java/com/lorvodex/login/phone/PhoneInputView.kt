package com.lorvodex.login.phone

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root view of the phone number page.
 */
class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

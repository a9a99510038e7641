package com.lorvodex.top.signoff.phone

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The sign-off phone page: the number the SMS code goes to.
 */
class SignoffPhoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

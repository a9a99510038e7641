package com.lorvodex.top.signoff.confirm

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The sign-off confirmation page: the reason, pictures and the final confirm button.
 */
class SignoffConfirmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

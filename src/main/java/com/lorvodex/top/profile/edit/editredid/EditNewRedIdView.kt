package com.lorvodex.top.profile.edit.editredid

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the red id editor sheet; its presenter finds the title bar, the input and the tips by id.
 */
class EditNewRedIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

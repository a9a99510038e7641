package com.lorvodex.top.profile.edit.editdescription

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the description editor sheet; its presenter finds the title bar, the input and the tips by id.
 */
class EditDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

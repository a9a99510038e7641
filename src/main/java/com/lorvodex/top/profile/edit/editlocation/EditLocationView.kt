package com.lorvodex.top.profile.edit.editlocation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the location screen; its view holder finds the rows by id.
 */
class EditLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

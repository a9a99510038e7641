package com.lorvodex.top.profile.edit.editlocation.locationdetail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the place list screen; its interactor finds the title bar and the list by id.
 */
class EditLocationDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

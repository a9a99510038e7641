package com.lorvodex.top.ui.dialog.confirm

import android.content.Context
import android.util.AttributeSet
import com.lorvodex.top.widget.RoundFrameLayout

/**
 * Root of the confirm dialog layout.
 */
class ConfirmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundFrameLayout(context, attrs, defStyle)

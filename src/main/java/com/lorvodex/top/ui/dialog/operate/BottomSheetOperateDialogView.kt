package com.lorvodex.top.ui.dialog.operate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The operate sheet's root: its rows' list above the cancel button. */
class BottomSheetOperateDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

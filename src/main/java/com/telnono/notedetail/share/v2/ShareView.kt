package com.telnono.notedetail.share.v2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The share panel of a note (share_dialog_v2_layout): the platforms' row, the operations' row and
 * the cancel button.
 */
class ShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)

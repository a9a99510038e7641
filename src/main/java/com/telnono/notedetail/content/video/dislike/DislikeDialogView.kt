package com.telnono.notedetail.content.video.dislike

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Dislike Dialog
 */
class DislikeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

}

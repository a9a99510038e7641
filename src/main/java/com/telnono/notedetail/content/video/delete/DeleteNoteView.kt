package com.telnono.notedetail.content.video.delete

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 删除笔记确认视图: delete and cancel.
 */
class DeleteNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

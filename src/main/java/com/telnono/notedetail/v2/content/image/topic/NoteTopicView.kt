package com.telnono.notedetail.v2.content.image.topic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 笔记详情页 笔记文字视图: the note's title under its gallery.
 */
class NoteTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

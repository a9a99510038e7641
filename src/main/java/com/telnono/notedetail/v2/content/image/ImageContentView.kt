package com.telnono.notedetail.v2.content.image

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 笔记详情页 图片内容视图: the gallery over the note's text.
 */
class ImageContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

package com.telnono.notedetail.v2.content.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 笔记详情页 标题栏视图: back, the author and the follow button, and more.
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

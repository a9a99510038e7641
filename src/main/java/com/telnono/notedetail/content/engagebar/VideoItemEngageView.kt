package com.telnono.notedetail.content.engagebar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 视频卡片 底部互动栏: the comment input, like, comment and share.
 */
class VideoItemEngageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

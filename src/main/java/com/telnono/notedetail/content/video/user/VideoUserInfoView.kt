package com.telnono.notedetail.content.video.user

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 视频卡片 作者栏: the author's avatar and name, and the follow button.
 */
class VideoUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

package com.lorvodex.capa.v2.framework.widget.frametimeline

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The strip under a video editor panel where the video's frames run (the canvas panel's timeLineView). */
class FrameTimelineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)

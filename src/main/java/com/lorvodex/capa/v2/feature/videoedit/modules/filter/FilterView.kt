package com.lorvodex.capa.v2.feature.videoedit.modules.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The video editor's filter panel (capa_video_edit_filter_view): the filters' list, save and cancel. */
class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)

package com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The video editor's style panel (capa_video_edit_style_view): the styles' list, reload, save and cancel. */
class StyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)

package com.lorvodex.capa.v2.feature.videoedit.modules.gonext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The video editor's next button (capa_video_edit_go_next). */
class GoNextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle)

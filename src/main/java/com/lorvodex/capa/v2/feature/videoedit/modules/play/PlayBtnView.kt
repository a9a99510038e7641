package com.lorvodex.capa.v2.feature.videoedit.modules.play

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The play button over the video editor's preview (capa_video_edit_play_btn); selected while the video plays. */
class PlayBtnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle)

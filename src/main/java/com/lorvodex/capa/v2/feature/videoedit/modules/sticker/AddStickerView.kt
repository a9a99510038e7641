package com.lorvodex.capa.v2.feature.videoedit.modules.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The sticker panel's picker: the library's stickers to lay over the video. */
class AddStickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)

package com.telnono.notedetail.v2

import android.content.Context
import android.util.AttributeSet
import app.common.shared.widget.music.MusicView

/**
 * 笔记详情页全局的界面
 *
 */
class NoteDetailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : MusicView(context, attrs, defStyle)

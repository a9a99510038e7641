package com.telnono.notedetail.v2.content.comment

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 笔记详情页 评论列表视图 NoteCommentView
 */
class NoteCommentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
}

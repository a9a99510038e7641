package com.telnono.notedetail.comment.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Root of comment_list_layout: the comment list, its empty view and the input bar. */
class CommentListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

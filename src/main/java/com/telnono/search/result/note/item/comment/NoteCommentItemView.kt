package com.telnono.search.result.note.item.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The comment a result note card shows (search_note_comment_item_layout): its author, text and
 * like.
 */
class NoteCommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

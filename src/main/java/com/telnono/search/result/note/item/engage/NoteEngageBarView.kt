package com.telnono.search.result.note.item.engage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A result note card's engage bar (search_note_engage_bar_layout): like, comment and share with
 * their counts.
 */
class NoteEngageBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

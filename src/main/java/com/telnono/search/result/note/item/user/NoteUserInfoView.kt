package com.telnono.search.result.note.item.user

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A result note card's author row (search_note_user_info_layout): avatar, name, follow, menu.
 */
class NoteUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

package com.lorvodex.top.knowledge.search.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The knowledge search bar: back, the input with its clear icon, and the search button. */
class KnowledgeSearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

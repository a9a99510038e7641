package com.lorvodex.top.knowledge.category.content.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The view of one tab of a knowledge category: its pages by letter, with the letter index. */
class CategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

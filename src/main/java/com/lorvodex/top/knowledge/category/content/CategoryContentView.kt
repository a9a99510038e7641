package com.lorvodex.top.knowledge.category.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The view of a knowledge category's tab strip over its pager. */
class CategoryContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

package com.lorvodex.top.knowledge.category.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The view of a category's cover and description. */
class CategoryHeaderDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

package com.lorvodex.top.knowledge.category

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The knowledge category screen: its header above its tabs. */
class KnowledgeCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

package com.lorvodex.top.knowledge.category.content.tabs.section

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The view of one letter of a category tab and its pages. */
class LetterSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)

package com.lorvodex.top.knowledge.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The knowledge page screen: the header behind, the title bar and the page's content over it.
 */
class KnowledgeDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)

package com.telnono.search.result

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The results of a keyword: the tabs above and the pager of result pages below.
 */
class SearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)

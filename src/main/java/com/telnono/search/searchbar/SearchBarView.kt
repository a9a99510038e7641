package com.telnono.search.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The search bar: back button, input, clear button and search button (search_bar_layout).
 */
class SearchBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle)

package com.lorvodex.widgets.recyclerviewwidget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that a load-more adapter wraps, adding its footer row after the items.
 */
open class LoadMoreRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)

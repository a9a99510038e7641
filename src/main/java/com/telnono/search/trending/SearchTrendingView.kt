/*
 * A plain scroll container: it only provides the three standard view constructors and adds no
 * behaviour beyond ScrollView.
 */
package com.telnono.search.trending

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class SearchTrendingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ScrollView(context, attrs, defStyle)

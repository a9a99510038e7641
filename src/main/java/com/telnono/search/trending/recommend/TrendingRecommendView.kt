/*
 * A LinearLayout that memoizes findViewById lookups by resource ID in a lazily created map.
 * clearViewCache drops entries that have gone stale.
 */
package com.telnono.search.trending.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import java.util.HashMap

class TrendingRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var viewCache: HashMap<Int, View?>? = null

     /**
      * Must be called after child views are replaced, or findCachedView keeps returning the old
      * ones.
      */
     fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null and a missing key look the same here, so an ID that found no view is
        // looked up again on every call.
        var view: View? = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}

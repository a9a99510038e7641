/*
 * A rounded frame layout that memoizes child views by id in a lazily created map; clearCache
 * empties the map so that later lookups search the view tree again.
 */
package com.lorvodex.top.ui.dialog.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvodex.top.widget.RoundFrameLayout

class TopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundFrameLayout(context, attrs, defStyle) {

    private var cache: HashMap<Int, View?>? = null
    fun clearCache() {
        cache?.clear()
    }
    // Looks up a child view by id and memoizes the result.
    fun findCachedView(id: Int): View? {
        if (null == cache) cache = HashMap()
        var view = cache!![id]
        // A stored null reads the same as a missing key, so an id with no matching child is
        // searched for again on every call.
        if (null == view) {
            view = findViewById(id)
            cache!![id] = view
        }
        return view
    }
}

/*
 * A linear layout that keeps a lazily created map from id to child, so each id is searched for
 * once and then reused until clearFindViewByIdCache empties the map.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

class TransitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null is treated as absent, so an id not in the tree triggers a fresh search
        // each time.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private var viewCache: HashMap<Int, View?>? = null

}

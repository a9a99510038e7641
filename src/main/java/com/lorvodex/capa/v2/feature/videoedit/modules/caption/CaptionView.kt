/*
 * Gives the caption panel a lazily created map from view id to child, so repeated lookups of one
 * id reuse the first findViewById result until clearFindViewByIdCache empties the map.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.caption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvodex.capa.v2.components.caption.CapaVideoCaptionPanel
import kotlin.jvm.JvmOverloads

class CaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CapaVideoCaptionPanel(context, attrs, defStyle) {

    override fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    override fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null reads the same as a missing entry, so an id that was not found is searched
        // for again on every call.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private var viewCache: HashMap<Int, View?>? = null
}

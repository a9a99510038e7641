/*
 * A linear layout whose only logic is an id-keyed child cache: each lookup stores its first
 * findViewById result, and clearFindViewByIdCache drops every entry so that later lookups search
 * the tree again.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

class ChangeSpeedView @JvmOverloads constructor(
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
        // A cached null counts as a miss, so a missing id is searched for on every call.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private var viewCache: HashMap<Int, View?>? = null

}

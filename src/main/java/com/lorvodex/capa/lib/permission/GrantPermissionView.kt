/*
 * Keeps findViewById results in a map keyed by id, created on first lookup, so a child that was
 * found once is not searched for again; clearViewCache empties the map so later lookups search the
 * tree again.
 */
package com.lorvodex.capa.lib.permission

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.HashMap
import kotlin.jvm.JvmOverloads

class GrantPermissionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var viewCache: HashMap<Int, View?>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }
    @SuppressLint("UseSparseArrays")
    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var v: View? = viewCache!![id]
        // A missing id is stored as null, and this check treats null as not cached, so that id is
        // searched for again on every call.
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

}

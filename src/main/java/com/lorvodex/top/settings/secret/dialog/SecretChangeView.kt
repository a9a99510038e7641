/*
 * A LinearLayout for the secret change dialog that remembers child views by id in a lazily created
 * map, which clearCache empties if it exists.
 */
package com.lorvodex.top.settings.secret.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SecretChangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Views already looked up by id, including ids that resolved to null
    private var viewCache: HashMap<Int, View?>? = null

    fun clearCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // Because a cached null looks the same as no entry, a missing id triggers findViewById on
        // every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}

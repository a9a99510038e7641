/*
 * Hosts the crop panel layout and finds its children in two ways: through an id-keyed cache that
 * keeps the first findViewById result, and through the two container properties, which skip the
 * cache and search the tree on every read.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.crop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lorvodex.capa.lib.R
import kotlin.jvm.JvmOverloads

class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * The map is created on the first lookup, and a null result counts as a miss, so an absent id
     * is searched for again each time.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /** Where the crop panel's play button sits. */
    val videoPlayContainer: FrameLayout
        get() = findViewById(R.id.videoPlayContainer)

    /** Where the crop panel's speed and transition parts open. */
    val sliceEditContainer: FrameLayout
        get() = findViewById(R.id.sliceEditContainer)

    private var viewCache: HashMap<Int, View?>? = null

}

/*
 * A relative-layout tab bar that supplies its own frame-layout params: full width, 52 dp tall and
 * pinned to the parent's bottom. It also memoizes child lookups by id, so repeated finds skip the
 * view-tree search.
 */
package com.lorvodex.capa.top.feat.entrance.tab

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    fun getLayoutParam(): FrameLayout.LayoutParams {
        // Uses the system display metrics rather than the context's, so at density 3.0 the height
        // is 156 px.
        val layoutHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, Resources.getSystem().displayMetrics).toInt()
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight).apply {
            gravity = Gravity.BOTTOM
        }
    }

    private val viewCache = HashMap<Int, View>()

    // Looks up a child view by id and memoizes the result.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T = viewCache.getOrPut(id) { findViewById(id) } as T
}

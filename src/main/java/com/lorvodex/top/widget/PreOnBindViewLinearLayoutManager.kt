/*
 * Extends LinearLayoutManager so callers can enlarge the off-screen layout area, which binds items
 * before they scroll into view, and can switch vertical scrolling off. A registered interceptor
 * decides the extra space; without one, the fixed value set through setExtraLayoutSpace is used.
 */
package com.lorvodex.top.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreOnBindViewLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    var extraLayoutSpaceInterceptor: ExtraLayoutSpaceInterceptor? = null

    private var extraLayoutSpace = -1    //额外预加载位置

    private var isScrollEnable = true     //可否垂直滚动

    fun setExtraLayoutSpace(space: Int) {
        extraLayoutSpace = space
    }

    fun setScrollEnable(flag: Boolean) {
        isScrollEnable = flag
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // An interceptor wins whenever it is set, even if it returns 0. Otherwise the default of
        // -1, or any non-positive value, gives 0, while setExtraLayoutSpace(600) gives 600.
        return extraLayoutSpaceInterceptor?.getExtraLayoutSpace(this)
            ?: (if (extraLayoutSpace > 0) extraLayoutSpace else 0)
    }

    override fun canScrollVertically(): Boolean {
        // Disabling only takes effect where the base manager would scroll vertically.
        return isScrollEnable && super.canScrollVertically()
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    interface ExtraLayoutSpaceInterceptor {

        fun getExtraLayoutSpace(layoutManager: LinearLayoutManager): Int
    }
}

package app.capa.filter.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterView
import kotlinx.android.synthetic.main.capa_view_filter.view.*
import l.h.a.AlbumAdapter
import p.a.Observable

/**
 * Wires both horizontal lists to their adapters once at construction, so callers only reach the
 * views through the accessors below.
 */
class FilterBeautifyViewHolder(view: FilterView,
                               filterAdapter: AlbumAdapter,
                               typeAdapter: AlbumAdapter) : ViewWrapper<FilterView>(view) {
    init {
        view.filterRecyclerView.layoutManager = LinearLayoutManager(
            view.context, LinearLayoutManager.HORIZONTAL, false)
        view.filterRecyclerView.adapter = filterAdapter

        // Each RecyclerView needs its own LinearLayoutManager instance; a layout manager cannot be
        // shared between two lists.
        view.filterTypeRecyclerView.layoutManager = LinearLayoutManager(
            view.context, LinearLayoutManager.HORIZONTAL, false)
        view.filterTypeRecyclerView.adapter= typeAdapter
    }
    fun getFilterRecyclerView(): RecyclerView {
        return view.filterRecyclerView
    }

    fun getFilterTypeRecyclerView(): RecyclerView {
        return view.filterTypeRecyclerView
    }

    /**
     * Clicks are throttled, so rapid repeated taps on the original-picture button emit fewer
     * events than taps.
     */
    fun originPicClicks(): Observable<Unit> {
        return view.img_originPic.throttleClicks()
    }

    /**
     * The view's selected flag is the only record of the original-picture toggle state.
     */
    fun isOriginPicSelected(): Boolean {
        return view.img_originPic.isSelected
    }

    fun setOriginPicSelected(isSelected: Boolean) {
        view.img_originPic.isSelected = isSelected
    }

    fun getFilterView(): FilterView {
        return this.view
    }

    fun getViewContext(): Context {
        return view.context
    }
}

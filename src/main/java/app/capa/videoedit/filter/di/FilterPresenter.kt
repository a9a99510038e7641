/*
 * Wraps a FilterView and exposes one child view found by id.
 */
package app.capa.videoedit.filter.di

import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterView
import app.core.controller.ViewWrapper

class FilterPresenter(view: FilterView) : ViewWrapper<FilterView>(view) {

    /**
     * Searches the wrapped view on every call; the result is not cached.
     */
    fun getEditBeautifyLayout(): FilterView = view.findViewById<FilterView>(R.id.editBeautifyLayout)

}

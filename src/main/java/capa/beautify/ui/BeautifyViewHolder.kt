/*
 * Wraps a BeautifyView and, when built, sets up the view's beautify filter list as a horizontal,
 * non-reversed RecyclerView backed by the given adapter. Its getters return the wrapped view and
 * that same list.
 */
package capa.beautify.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyView
import com.drakeet.multitype.MultiTypeAdapter

class BeautifyViewHolder(view: BeautifyView, adapter: MultiTypeAdapter) : ViewWrapper<BeautifyView>(view) {
    init {
        view.findViewById<RecyclerView>(R.id.beautifyFilterRecyclerView).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.beautifyFilterRecyclerView).adapter = adapter
    }

    fun getBeautifyView(): BeautifyView = view

    /**
     * Looks the list up by id again on each call instead of keeping a reference.
     */
    fun getRecyclerView() = view.findViewById<RecyclerView>(R.id.beautifyFilterRecyclerView)

}

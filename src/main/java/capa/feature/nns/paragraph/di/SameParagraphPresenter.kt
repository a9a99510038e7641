/*
 * Wires the page's RecyclerView with the given layout manager, decoration and adapter, in that
 * order.
 */
package capa.feature.nns.paragraph.di

import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.v2.feature.nns.SameParagraphView

class SameParagraphPresenter(view: SameParagraphView) : ViewWrapper<SameParagraphView>(view) {

    fun setupList(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager, decoration: RecyclerView.ItemDecoration) {
        view.list.layoutManager = layoutManager
        // Adds rather than replaces, so calling setupList twice stacks decorations.
        view.list.addItemDecoration(decoration)
        view.list.adapter = adapter
    }
}

/*
 * Binds the RecyclerView of a whole-data-set change into a no-argument function that forwards it
 * to the manager's super onItemsChanged when invoked.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class ItemsChangedTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recyclerView: RecyclerView,
) : () -> Unit {

    override fun invoke() {
        dispatchItemsChanged()
    }

    private fun dispatchItemsChanged() {
        manager.invokeSuperOnItemsChanged(recyclerView)
    }
}

/*
 * Binds the start position and count of an items-removed notification into a no-argument function
 * that forwards them unchanged to the manager's super onItemsRemoved.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class ItemsRemovedTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recyclerView: RecyclerView,
    private val positionStart: Int,
    private val itemCount: Int,
) : () -> Unit {

    override fun invoke() {
        dispatchItemsRemoved()
    }

    private fun dispatchItemsRemoved() {
        manager.invokeSuperOnItemsRemoved(recyclerView, positionStart, itemCount)
    }
}

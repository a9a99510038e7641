/*
 * Binds the start position and count of an items-added notification into a no-argument function
 * that forwards them unchanged to the manager's super onItemsAdded.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class ItemsAddedTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recyclerView: RecyclerView,
    private val positionStart: Int,
    private val itemCount: Int,
) : () -> Unit {

    override fun invoke() {
        dispatchItemsAdded()
    }

    private fun dispatchItemsAdded() {
        manager.invokeSuperOnItemsAdded(recyclerView, positionStart, itemCount)
    }
}

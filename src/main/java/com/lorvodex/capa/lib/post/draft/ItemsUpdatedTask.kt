/*
 * Binds the range of an items-updated notification without a payload into a no-argument function
 * that forwards it to the manager's super onItemsUpdated.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class ItemsUpdatedTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recyclerView: RecyclerView,
    private val positionStart: Int,
    private val itemCount: Int,
) : () -> Unit {

    override fun invoke() {
        dispatchItemsUpdated()
    }

    private fun dispatchItemsUpdated() {
        manager.invokeSuperOnItemsUpdated(recyclerView, positionStart, itemCount)
    }
}

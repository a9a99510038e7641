/*
 * Binds the source position, target position and count of an items-moved notification into a
 * no-argument function that forwards them, in that order, to the manager's super onItemsMoved.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class ItemsMovedTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recyclerView: RecyclerView,
    private val from: Int,
    private val to: Int,
    private val itemCount: Int,
) : () -> Unit {

    override fun invoke() {
        dispatchItemsMoved()
    }

    private fun dispatchItemsMoved() {
        manager.invokeSuperOnItemsMoved(recyclerView, from, to, itemCount)
    }
}

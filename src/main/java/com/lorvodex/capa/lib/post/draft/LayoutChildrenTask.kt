/*
 * Binds the recycler and state of one layout pass into a no-argument function that runs the
 * manager's super onLayoutChildren when invoked.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class LayoutChildrenTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recycler: RecyclerView.Recycler,
    private val state: RecyclerView.State,
) : () -> Unit {

    override fun invoke() {
        dispatchLayoutChildren()
    }

    private fun dispatchLayoutChildren() {
        manager.invokeSuperOnLayoutChildren(recycler, state)
    }
}

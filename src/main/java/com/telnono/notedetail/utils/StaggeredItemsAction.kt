/*
 * Wraps an items-added notification as a no-argument function. The manager, RecyclerView, start
 * position and count are captured at construction, and invoking it passes them to the manager's
 * callSuperOnItemsAdded.
 */
package com.telnono.notedetail.utils

import androidx.recyclerview.widget.RecyclerView

class StaggeredItemsAction(private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
                           private val recyclerView: RecyclerView,
                           private val positionStart: Int,
                           private val itemCount: Int
) : () -> Unit {
    override fun invoke() { run() }

    fun run() { manager.callSuperOnItemsAdded(recyclerView, positionStart, itemCount) }
}

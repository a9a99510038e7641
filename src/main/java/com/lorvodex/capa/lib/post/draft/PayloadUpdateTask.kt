/*
 * Binds the range and payload of an items-updated notification into a no-argument function that
 * forwards them to the payload form of the manager's super onItemsUpdated.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class PayloadUpdateTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val recyclerView: RecyclerView,
    private val positionStart: Int,
    private val itemCount: Int,
    private val payload: Any?,
) : () -> Unit {

    override fun invoke() {
        dispatchPayloadUpdate()
    }

    /**
     * The payload may be null and is passed on as given.
     */
    private fun dispatchPayloadUpdate() {
        manager.invokeSuperOnItemsUpdatedWithPayload(recyclerView, positionStart, itemCount, payload)
    }
}

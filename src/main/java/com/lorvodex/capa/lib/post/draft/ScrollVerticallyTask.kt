/*
 * Binds the offset, nullable recycler and state of a vertical scroll into a function returning
 * Int. The distance reported by the manager's super scrollVerticallyBy then comes back through
 * R10RVUtils.safeInvokeInt to the caller.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView

class ScrollVerticallyTask(
    private val manager: R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure,
    private val dy: Int,
    private val recycler: RecyclerView.Recycler?,
    private val state: RecyclerView.State?,
) : () -> Int {

    override fun invoke(): Int {
        return dispatchScrollVertically()
    }

    private fun dispatchScrollVertically(): Int {
        return manager.invokeSuperScrollVerticallyBy(dy, recycler, state)
    }
}

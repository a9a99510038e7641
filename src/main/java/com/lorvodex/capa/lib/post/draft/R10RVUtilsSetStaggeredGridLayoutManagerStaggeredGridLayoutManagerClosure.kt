/*
 * Extends StaggeredGridLayoutManager so that layout, vertical scrolling and each adapter change
 * callback run through R10RVUtils instead of going straight into the base class. Each override
 * builds a task object that holds its arguments and hands it to R10RVUtils.safeInvoke, or to
 * safeInvokeInt for scrolling. That task calls back into the matching public invokeSuper method,
 * and only those methods reach the base implementation. The base class work therefore happens only
 * if and when the helper invokes the task. Predictive item animations are switched off.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * [capturedValue] value captured from the creating function, not used here
 */
class R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure(val capturedValue:Int,spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * This is the payload form of the update callback. The payload, possibly null, travels inside
     * PayloadUpdateTask and comes back through invokeSuperOnItemsUpdatedWithPayload.
     */
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        R10RVUtils.safeInvoke(
            PayloadUpdateTask(this, recyclerView, positionStart, itemCount, payload)
        )
    }

    /**
     * This method is public so the task objects can reach the base implementation. Calling
     * onItemsUpdated here instead of super would send the call back through R10RVUtils.
     */
    fun invokeSuperOnItemsUpdatedWithPayload(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
    }

    /**
     * Layout is routed the same way, so children are laid out only when LayoutChildrenTask is run
     * by the helper.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        R10RVUtils.safeInvoke(
            LayoutChildrenTask(this, recycler, state)
        )
    }

    fun invokeSuperOnLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    /**
     * Returning false tells RecyclerView that this manager does not support predictive item
     * animations. Add and remove animations then run without a predictive pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The helper's Int result is returned as the scrolled distance RecyclerView expects. When
        // ScrollVerticallyTask runs, it supplies the base class's value.
        return R10RVUtils.safeInvokeInt(
            ScrollVerticallyTask(this, dy, recycler, state)
        )
    }

    fun invokeSuperScrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    // ---- RecyclerView.Adapter data change callbacks ----

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        R10RVUtils.safeInvoke(
            ItemsAddedTask(this, recyclerView, positionStart, itemCount)
        )
    }

    fun invokeSuperOnItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        R10RVUtils.safeInvoke(
            ItemsRemovedTask(this, recyclerView, positionStart, itemCount)
        )
    }

    fun invokeSuperOnItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        R10RVUtils.safeInvoke(
            ItemsUpdatedTask(this, recyclerView, positionStart, itemCount)
        )
    }

    fun invokeSuperOnItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        R10RVUtils.safeInvoke(
            ItemsMovedTask(this, recyclerView, from, to, itemCount)
        )
    }

    fun invokeSuperOnItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        // A whole-data-set change has no range, so only the RecyclerView is bound into the task.
        R10RVUtils.safeInvoke(ItemsChangedTask(this, recyclerView))
    }

    fun invokeSuperOnItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
    }
}

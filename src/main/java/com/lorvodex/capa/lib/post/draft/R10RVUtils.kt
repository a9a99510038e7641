/*
 * Installs RecyclerView layout managers that log IndexOutOfBoundsException from adapter-change and
 * layout callbacks instead of letting it crash the list. The linear manager routes each overridden
 * callback through safeInvoke. The staggered-grid manager is built by a separate class and always
 * gets vertical orientation. safeInvokeInt does the same as safeInvoke for actions that return an
 * Int.
 */
package com.lorvodex.capa.lib.post.draft

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons2.CapaLog
import kotlin.jvm.JvmStatic

object R10RVUtils {

    @JvmStatic
    fun setLinearLayoutManager(rv: RecyclerView, orientation: Int) {
        // Each override runs the stock LinearLayoutManager logic inside safeInvoke, so an index
        // error aborts only that pass and is logged.
        val lm = object : LinearLayoutManager(rv.context) {

            override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                safeInvoke { super.onItemsAdded(recyclerView, positionStart, itemCount) }
            }

            override fun onItemsChanged(recyclerView: RecyclerView) {
                safeInvoke { super.onItemsChanged(recyclerView) }
            }

            override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
                safeInvoke { super.onItemsMoved(recyclerView, from, to, itemCount) }
            }

            override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                safeInvoke { super.onItemsRemoved(recyclerView, positionStart, itemCount) }
            }

            override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                safeInvoke { super.onItemsUpdated(recyclerView, positionStart, itemCount) }
            }

            override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
                safeInvoke { super.onItemsUpdated(recyclerView, positionStart, itemCount, payload) }
            }

            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                safeInvoke { super.onLayoutChildren(recycler, state) }
            }
        }.apply {
            // The context-only constructor defaults to vertical, so the caller's orientation is
            // applied after construction.
            this.orientation = orientation
        }
        rv.layoutManager = lm
    }

    @JvmStatic
    fun setStaggeredGridLayoutManager(rv: RecyclerView, spanCount: Int) {
        // spanCount goes in twice, and orientation is fixed to vertical whatever the caller wants.
        rv.layoutManager = R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure(spanCount, spanCount, OrientationHelper.VERTICAL)
    }

    /** Runs [action], logging an [IndexOutOfBoundsException] instead of letting it propagate. */
    fun safeInvoke(action: () -> Unit) {
        try {
            action()
        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is caught, and any other exception still reaches the
            // caller.
            CapaLog.logThrowable(e)
        }
    }

    /** Like [safeInvoke], but returns 0 when [action] throws an [IndexOutOfBoundsException]. */
    internal fun safeInvokeInt(action: () -> Int): Int {
        return try {
            action()
        } catch (e: IndexOutOfBoundsException) {
            CapaLog.logThrowable(e)
            // A failed action yields 0 after logging, so callers cannot tell it from an action
            // that really returned 0.
            0
        }
    }
}

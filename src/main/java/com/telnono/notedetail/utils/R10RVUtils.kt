/*
 * Installs layout managers on a RecyclerView. The linear one is an anonymous LinearLayoutManager
 * subclass that routes every item-change callback and the layout pass through runSafely, so an
 * IndexOutOfBoundsException thrown inside the superclass is printed and dropped instead of
 * propagating. The staggered one is built from a separate closure class with the given span count.
 */
package com.telnono.notedetail.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object R10RVUtils {

    @JvmStatic
    fun setLinearLayoutManager(rv: RecyclerView, orientation: Int) {
        // Assigning replaces any layout manager already on rv; the subclass is created with rv's
        // context and default vertical orientation before apply sets the requested one.
        rv.layoutManager = object: LinearLayoutManager(rv.context) {
            override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                runSafely { super.onItemsAdded(recyclerView, positionStart, itemCount) }
            }

            override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                runSafely { super.onItemsRemoved(recyclerView, positionStart, itemCount) }
            }

            override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                runSafely { super.onItemsUpdated(recyclerView, positionStart, itemCount) }
            }

            override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
                runSafely { super.onItemsUpdated(recyclerView, positionStart, itemCount, payload) }
            }

            override fun onItemsChanged(recyclerView: RecyclerView) {
                runSafely { super.onItemsChanged(recyclerView) }
            }

            override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
                runSafely { super.onItemsMoved(recyclerView, from, to, itemCount) }
            }

            // If the superclass throws partway through, this pass ends with whatever children it
            // had already placed. Only IndexOutOfBoundsException is caught, so other errors still
            // reach the caller.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                runSafely { super.onLayoutChildren(recycler, state) }
            }
        }.apply{
            // Must be LinearLayoutManager.HORIZONTAL or VERTICAL; other values make the setter
            // throw IllegalArgumentException.
            this.orientation = orientation
        }

    }

    @JvmStatic
    fun setStaggeredGridLayoutManager(rv: RecyclerView, spanCount: Int) {
        // Unlike the linear path, no orientation is accepted here: the direction is fixed to
        // vertical.
        rv.layoutManager = R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure(spanCount, spanCount, StaggeredGridLayoutManager.VERTICAL)
    }

    // Runs the action and returns 0 if it fails with an IndexOutOfBoundsException
    internal fun runForInt(action: () -> Int): Int {
        var data = 0
        try { data = action() } catch (e: IndexOutOfBoundsException) {e.printStackTrace() }
        return data
    }

    // Runs the action, swallowing IndexOutOfBoundsException thrown by the layout manager
    fun runSafely(action: () -> Unit) {
        try { action() } catch (e: IndexOutOfBoundsException) {e.printStackTrace() }
    }
}

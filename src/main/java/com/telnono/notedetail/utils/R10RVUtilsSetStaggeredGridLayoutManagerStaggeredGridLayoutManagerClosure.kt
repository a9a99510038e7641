/*
 * Wraps a StaggeredGridLayoutManager so that vertical scrolling, child layout and each item-change
 * callback reach the base class through R10RVUtils helpers rather than directly. Most overrides
 * pass a lambda holding the super call to runSafely. Scrolling goes through runForInt so that a
 * distance is still returned. Insertion is handed to a StaggeredItemsAction, which calls back into
 * the base class through callSuperOnItemsAdded.
 */
package com.telnono.notedetail.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class R10RVUtilsSetStaggeredGridLayoutManagerStaggeredGridLayoutManagerClosure(val outerValue: Int, spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {


    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The Int that runForInt produces is reported to RecyclerView as the distance actually
        // scrolled.
        return R10RVUtils.runForInt { super.scrollVerticallyBy(dy, recycler, state) }
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // StaggeredItemsAction is a separate class and cannot call super on this manager, so it
        // receives the manager itself and uses the public bridge below.
        R10RVUtils.runSafely(StaggeredItemsAction(this, recyclerView, positionStart, itemCount))
    }

    /** The base class's onItemsAdded, for StaggeredItemsAction. */
    fun callSuperOnItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        R10RVUtils.runSafely {
            super.onItemsChanged(recyclerView)
        }
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        R10RVUtils.runSafely {
            super.onItemsMoved(recyclerView, from, to, itemCount)
        }
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        R10RVUtils.runSafely {
            super.onItemsRemoved(recyclerView, positionStart, itemCount)
        }
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        R10RVUtils.runSafely {
            super.onItemsUpdated(recyclerView, positionStart, itemCount)
        }
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        R10RVUtils.runSafely {
            super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        R10RVUtils.runSafely {
            super.onLayoutChildren(recycler, state)
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        // Returning false tells RecyclerView to skip the pre-layout pass for predictive item
        // animations.
        return false
    }

}

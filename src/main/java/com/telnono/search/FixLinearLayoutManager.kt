package com.telnono.search

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager for result lists whose data is replaced while a layout runs: a
 * layout over an adapter that changed under it is dropped instead of crashing (the next layout
 * shows the new data).
 */
class FixLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            app.log2.AppLog.errorAppThrowable("FixLinearLayoutManager", e)
        }
    }
}

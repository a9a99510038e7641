package com.lorvodex.capa.lib.filter.album.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An even gap of 1dp around each album cell, so the grid's cells and the picked row stand apart. */
class AlbumItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = (context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gap, gap, gap, gap)
    }
}

/*
 * Applies a zoom change to the main track as a function object. Width and scale are set before any
 * item is notified, so rebinds see the new values. Moving the selection view is then posted to the
 * list as a ViewScaleRunnable.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R

/**
 * Applies a new timeline scale, refreshes the items that are not cached
 * and moves the selection view back onto the selected item.
 */
class ViewScaleAction(
    internal val layout: MainTrackLayout,
    private val scale: Float
) : Function0<Unit> {
    fun refreshTimeline() {
        val newWidth = layout.computeWidth()
        layout.setWidth(newWidth)
        layout.setScale(scale)
        layout.setRelayoutPending(true)
        val adapter = layout.getAdapter()
        if (adapter != null) {
            val itemCount = layout.getLayoutManager()?.itemCount ?: 0
            repeat(itemCount) { i ->
                if (!layout.isItemCached(i)) {
                    // createPayload carries the current thumb width and padding to the adapter's
                    // bind for a partial update.
                    adapter.notifyItemChanged(i, layout.createPayload(0, layout.getThumbWidth(), layout.getThumbPadding()))
                }
            }
        }
        if (layout.getSelectedIndex() != -1) {
            val v: View? = layout.getLayoutManager()?.findViewByPosition(layout.getSelectedIndex())
            // When the selected index has no attached view, for example because it has scrolled
            // off screen, the selection view is left where it is.
            if (v == null) return
            layout.findViewById<RecyclerView>(R.id.timelineRV).post(ViewScaleRunnable(v, this))
        }
    }

    override fun invoke() { refreshTimeline() }
}

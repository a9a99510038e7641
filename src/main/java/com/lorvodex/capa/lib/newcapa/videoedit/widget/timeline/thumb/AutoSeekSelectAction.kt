package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R

/**
 * Selects the item and moves the selection view onto it once the timeline has laid out.
 */
class AutoSeekSelectAction(
    internal val layout: MainTrackLayout,
    internal val position: Int,
    private val index: Int,
    private val selected: Boolean,
    internal val view: View
) : Function0<Unit> {
    fun scrollAndSelect() {
        // Posting to the RecyclerView defers selection until after the pending layout pass, so the
        // item view has its final bounds.
        layout.findViewById<RecyclerView>(R.id.timelineRV).post(ScrollSelectRunnable(this))
    }

    override fun invoke() { scrollAndSelect() }
}

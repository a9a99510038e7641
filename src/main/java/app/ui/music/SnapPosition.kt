package app.ui.music

import androidx.recyclerview.widget.RecyclerView
import h.a0.a.b0

fun getSnapPosition(snapHelper: b0, recyclerView: RecyclerView): Int =
    snapHelper.findSnapPosition(recyclerView)

/**
 * Returns RecyclerView.NO_POSITION when there is no layout manager or when h finds no view for it.
 */
private fun b0.findSnapPosition(recyclerView: RecyclerView) =
    recyclerView.layoutManager?.let { lm -> h(lm)?.let { view -> lm.s0(view) } }
        ?: RecyclerView.NO_POSITION

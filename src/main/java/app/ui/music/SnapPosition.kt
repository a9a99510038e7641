package app.ui.music

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int =
    snapHelper.findSnapPosition(recyclerView)

/**
 * Returns RecyclerView.NO_POSITION when there is no layout manager or when findSnapView finds no view for it.
 */
private fun SnapHelper.findSnapPosition(recyclerView: RecyclerView) =
    recyclerView.layoutManager?.let { lm -> findSnapView(lm)?.let { view -> lm.getPosition(view) } }
        ?: RecyclerView.NO_POSITION

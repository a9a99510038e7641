package notedetail.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Adapter position of the view this helper currently snaps to,
 * or [RecyclerView.NO_POSITION] if there is none.
 */
internal fun SnapHelper.getSnapPosition(
    recyclerView: RecyclerView
): Int {
    // Without a layout manager no snap view can be found, so NO_POSITION is returned.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    // findSnapView yields null when nothing is snapped, for example while the list is empty.
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

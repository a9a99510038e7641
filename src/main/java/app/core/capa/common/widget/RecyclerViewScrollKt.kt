package app.core.capa.common.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a horizontal or vertical list so the item at [selectedIndex] sits in its middle; an item
 * not laid out yet is first brought into view.
 */
fun RecyclerView.smoothCurrentItemToMiddle(selectedIndex: Int) {
    val manager = layoutManager as? LinearLayoutManager ?: return
    val item = manager.findViewByPosition(selectedIndex) ?: return scrollToPosition(selectedIndex)
    val horizontal = manager.orientation == LinearLayoutManager.HORIZONTAL
    val itemMiddle = if (horizontal) (item.left + item.right) / 2 else (item.top + item.bottom) / 2
    val offset = itemMiddle - (if (horizontal) width else height) / 2
    if (horizontal) smoothScrollBy(offset, 0) else smoothScrollBy(0, offset)
}

/*
 * Spaces a list's items with a decoration whose settings are gathered by Builder and handed to the
 * private constructor in build, after which they never change. RecyclerView asks getItemOffsets
 * for each item's gap, and onDraw asks getItemOffsets again for each child on screen, so the band
 * it paints has the width of the gap reserved after that child.
 */
package app.ui.music

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's gaps: [spacing] pixels between items along the [orientation] (0 horizontal, 1
 * vertical), also before the first and after the last when [drawFirst] and [drawLast] say so,
 * painted in [color].
 */
class DebugInfo private constructor(
    private val orientation: Int,
    private val drawFirst: Boolean,
    private val drawLast: Boolean,
    private val spacing: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    /**
     * A gap goes before only the first item when drawFirst is set, and after every item but the
     * last unless drawLast is set. For example, with spacing 8, three items and both flags false,
     * item 0 in vertical gets (0, 0, 0, 8) and item 2 gets no gap after. Any orientation other
     * than HORIZONTAL (0) is laid out as vertical.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0 && drawFirst) spacing else 0
        val after = if (position < count - 1 || drawLast) spacing else 0
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val offsets = Rect()
            getItemOffsets(offsets, child, parent, state)
            // Only the gap after each child is painted, starting at its right or bottom edge. A
            // child with no gap after it gets a rect of zero width.
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect((child.right).toFloat(), child.top.toFloat(), (child.right + offsets.right).toFloat(), child.bottom.toFloat(), paint)
            } else {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + offsets.bottom).toFloat(), paint)
            }
        }
    }

    class Builder {
        /**
         * Unless set, the list is vertical with no edge gaps, no spacing, and colour 0, which is
         * fully transparent.
         */
        private var orientation = RecyclerView.VERTICAL
        private var drawFirst = false
        private var drawLast = false
        private var spacing = 0
        private var color = 0

        fun orientation(orientation: Int) = apply { this.orientation = orientation }
        fun drawFirst(drawFirst: Boolean) = apply { this.drawFirst = drawFirst }
        fun drawLast(drawLast: Boolean) = apply { this.drawLast = drawLast }
        fun spacing(spacing: Int) = apply { this.spacing = spacing }
        fun color(color: Int) = apply { this.color = color }
        fun build() = DebugInfo(orientation, drawFirst, drawLast, spacing, color)
    }
}

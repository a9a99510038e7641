/*
 * Draws divider lines between a list's items. getItemOffsets makes room of dividerHeight pixels
 * next to each item, and onDraw paints a line into the room after each visible child, inset across
 * the list by the parent's padding and the two margins. Builder holds the settings until build,
 * and the decoration keeps them fixed after that.
 */
package app.ui.music

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider: a line of [dividerHeight] between rows (orientation 1, vertical) or columns,
 * inset by the margins, optionally before the first and after the last item.
 */
class DividerBuilder private constructor(
    private val orientation: Int,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean,
    private val dividerHeight: Int,
    private val marginStart: Int,
    private val marginEnd: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    /**
     * Both passes use this test so that the room and the painted line agree. Every item but the
     * last has a divider after it, so with 5 items positions 0 to 3 do, and position 4 does only
     * with showLastDivider.
     */
    private fun hasDividerAfter(position: Int, count: Int) = position < count - 1 || showLastDivider

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0 && showFirstDivider) dividerHeight else 0
        val after = if (hasDividerAfter(position, count)) dividerHeight else 0
        if (orientation == VERTICAL) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Only the divider after a child is painted, so the room that showFirstDivider makes
            // before the first item stays unpainted.
            if (position == RecyclerView.NO_POSITION || !hasDividerAfter(position, count)) continue
            if (orientation == VERTICAL) {
                val top = child.bottom.toFloat()
                // The line spans the list's width less padding and margins, just below the child.
                // For example, width 1080, no padding, marginStart 32 and marginEnd 16 give x from
                // 32 to 1064.
                c.drawRect((parent.paddingLeft + marginStart).toFloat(), top,
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), top + dividerHeight, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + marginStart).toFloat(),
                    left + dividerHeight, (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint)
            }
        }
    }

    class Builder {
        private var orientation = VERTICAL
        private var showFirstDivider = false
        private var showLastDivider = false
        /**
         * One pixel unless set; colour 0 stays fully transparent until color is called.
         */
        private var dividerHeight = 1
        private var marginStart = 0
        private var marginEnd = 0
        private var color = 0

        fun orientation(orientation: Int) = apply { this.orientation = orientation }
        fun showFirstDivider(show: Boolean) = apply { showFirstDivider = show }
        fun showLastDivider(show: Boolean) = apply { showLastDivider = show }
        fun dividerHeight(height: Int) = apply { dividerHeight = height }
        fun marginStart(margin: Int) = apply { marginStart = margin }
        fun marginEnd(margin: Int) = apply { marginEnd = margin }
        fun color(color: Int) = apply { this.color = color }

        fun build() = DividerBuilder(orientation, showFirstDivider, showLastDivider, dividerHeight, marginStart, marginEnd, color)
    }

    companion object {
        /**
         * Has the same value as RecyclerView.VERTICAL; any other orientation value draws vertical
         * lines between columns.
         */
        const val VERTICAL = 1
    }
}

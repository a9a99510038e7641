/*
 * Separates a list's rows with a coloured band below each one. getItemOffsets reserves the room,
 * and onDraw paints it, looking up the colour resources again on every draw.
 */
package app.ui.music.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A band of [height] px in [color] under each item of a list but the last; [type] 2 paints the
 * list's background [white] behind the items too.
 */
class SpaceItemDecoration(
    @ColorRes private val color: Int,
    private val height: Int,
    private val type: Int = 1,
    @ColorRes private val white: Int = color
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Only positions 0 up to last minus one get room. For example, 4 items give positions 0 to
        // 2 the height and position 3 none, while a view with no position (-1) or an empty adapter
        // gets none.
        outRect.set(0, 0, 0, if (position in 0 until last) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (type == 2) {
            // Fills the whole canvas before the bands; since onDraw runs beneath the children,
            // this colour shows only where items leave it uncovered.
            c.drawColor(ContextCompat.getColor(parent.context, white))
        }
        paint.color = ContextCompat.getColor(parent.context, color)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Every visible child gets a band across the list's width inside its padding.
            c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}

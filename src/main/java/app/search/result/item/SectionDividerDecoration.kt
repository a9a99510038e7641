/*
 * Reserves and paints a band below each RecyclerView row. getItemOffsets sets the band's height to
 * dividerHeight for view type 0 and 8dp for other types. onDraw recomputes the same height, so the
 * painted band matches the reserved space. Space is reserved for every row, but the band is
 * painted only for adapter positions from start up to itemCount minus endLast. Inside the margins
 * the band uses the divider color; the strips outside them use emptyRectPaint.
 */
package app.search.result.item

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.telnono.search.R
import androidx.annotation.ColorRes
import skin.utils.SkinResourceUtils

class SectionDividerDecoration(@ColorRes val colorId: Int, val dividerHeight: Int = 0, val margin: Rect = Rect(0, 0, 0, 0),
                               /** [SectionDividerDecoration.UNDEFINE_POS]代表没有  */
                               start: Int = 0,
                               endLast: Int = 1,
                               @ColorRes val emptyRectColorId: Int = R.color.xhsTheme_colorTransparent) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    private val mDividerPaint = Paint()
    private val emptyRectPaint = Paint()
    val start: Int
    val endLast: Int

    companion object {

        const val UNDEFINE_POS = -1
    }

    init {
        this.start = start
        this.endLast = endLast
    }


    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val vh: androidx.recyclerview.widget.RecyclerView.ViewHolder = parent.getChildViewHolder(view)
        val topOffset: Int = if (vh.itemViewType == 0) {
            dividerHeight
        } else dp2px(8f)
        // Only the bottom edge is offset. For example, on a density-2 screen a non-zero view type
        // gets 8dp, which is 16px.
        outRect.bottom = topOffset
    }


    /**
     * Converts using the system display metrics, not the parent's context, and toInt truncates any
     * fractional pixel.
     */
    private fun dp2px(dpValue: Float): Int {
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
            dpValue, android.content.res.Resources.getSystem().displayMetrics).toInt()
    }

    override fun onDraw(canvas: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        emptyRectPaint.color = SkinResourceUtils.getSkinColor(emptyRectColorId)
        val childCount = parent.childCount
        var leftPadding = parent.paddingLeft
        var rightPadding = parent.width - parent.paddingRight
        if (margin.left > 0) {
            leftPadding = parent.paddingLeft + margin.left
        }
        if (margin.right > 0) {
            rightPadding = parent.width - parent.paddingRight - margin.right
        }
        // Falls back to 0 when start is UNDEFINE_POS, is negative, or is not below the visible
        // child count minus one. For example, with 5 children on screen, start 4 becomes 0.
        val start = if (start == UNDEFINE_POS || start >= childCount - 1 || start < 0) 0 else start
        // 不给分割线的范围
        val maxItemCount = (parent.adapter?.itemCount ?: Integer.MAX_VALUE) - endLast
        // For example, with 10 adapter items and endLast 1, maxItemCount is 9, so position 9 is
        // not painted. With no adapter the upper bound is effectively unlimited.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val vh = parent.getChildViewHolder(view)
            val vType = vh.itemViewType
            leftPadding = if (vType == 0) {
                leftPadding
            } else {
                parent.paddingLeft
            }
            mDividerPaint.color = SkinResourceUtils.getSkinColor(if (vType == 0) colorId else com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel6)
            // A NO_POSITION child (-1) always falls below start, which is at least 0, and is
            // skipped.
            val adapterPos = parent.getChildAdapterPosition(view)
            // 只在 [start, maxItemCount) 范围内绘制
            if (adapterPos < start || adapterPos >= maxItemCount) {
                continue
            }
            val topOffset: Int = if (vType == 0) {
                dividerHeight
            } else dp2px(8f)
            //左右填充
            canvas.drawRect(leftPadding.toFloat(), view.bottom.toFloat(), rightPadding.toFloat(), view.bottom + topOffset.toFloat(), mDividerPaint)
            // Fills the strips left of leftPadding and right of rightPadding, out to the child's
            // right edge, with the empty color.
            canvas.drawRect(0f, view.bottom.toFloat(), leftPadding.toFloat(), view.bottom + topOffset.toFloat(), emptyRectPaint)
            canvas.drawRect(rightPadding.toFloat(), view.bottom.toFloat(), view.right.toFloat(), view.bottom + topOffset.toFloat(), emptyRectPaint)
        }
    }


}

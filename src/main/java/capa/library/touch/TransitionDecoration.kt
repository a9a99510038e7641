/*
 * Decorates a horizontal strip of items: each end gets half a screen width of padding, and
 * transition marks are drawn over the boundaries between visible children. When the adapter is not
 * loading and has no selection, onDrawOver draws a transition icon centred on each child's right
 * edge, then a short line along the top of that edge for any transition other than NONE. Both
 * drawing passes share one grey, 2dp anti-aliased paint.
 */
package capa.library.touch

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import xy.utils.device.DisplayUtils

/**
 * 过渡动画的 ItemDecoration
 */
class TransitionDecoration(val adapter: TransitionAdapter) : RecyclerView.ItemDecoration() {

    /**
     * 是否为视频模板片段模式
     */
    var isVideoTemplateMode: Boolean = false

    /**
     * 是否为how-to模式
     */
    var isHowToMode: Boolean = false

    // 分割线的paint
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.parseColor("#999999")
        paint.strokeWidth = DisplayUtils.dip2px(2f).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Item count comes from the RecyclerView's current adapter, not the constructor one.
        val adapter = parent.adapter
        if (adapter != null) {
            val position = parent.getChildAdapterPosition(view)
            // With screenWidth 1080, the first item gets 540px on its left and the last gets 540px
            // on its right; a single item gets both.
            outRect.set(
                if (position == 0) screenWidth / 2 else 0,
                0,
                if (position == adapter.itemCount - 1) screenWidth / 2 else 0,
                0
            )
        } else super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // A selectedPosition of -1 means nothing is selected; any selection or loading state hides
        // all icons and lines.
        if (!this.adapter.isLoading && this.adapter.selectedPosition == -1) {
            drawTransitionIcons(c, parent, state)
            drawDividers(c, parent, state)
        }
    }

    // 绘制过渡图标
    private fun drawTransitionIcons(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // How-to mode hides icons only; dividers are still drawn.
        if (this.isHowToMode) return
        val count = this.adapter.transitions?.size ?: 0
        // Stops before the last laid-out child, so it gets no mark on its right edge.
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Skips children with no adapter position or no matching transitions entry.
            if (position < 0 || count <= position) continue

            val iconRes =
                this.adapter.transitions?.get(position)?.transition?.littleIconRes
                    ?: noneIconRes
            // The resource must be a BitmapDrawable, or the cast throws.
            val icon = parent.context.resources.getDrawable(iconRes) as BitmapDrawable
            val bitmap = icon.bitmap
            // For right=300, top=0, bottom=100 and a 40x40 bitmap, the icon is drawn at left 280,
            // top 30.
            val left = view.right.toFloat() - bitmap.width.toFloat() / 2
            val top =
                view.top + ((view.bottom - view.top).toFloat() / 2) - bitmap.height.toFloat() / 2
            c.drawBitmap(bitmap, left, top, paint)
        }
    }

    // 绘制自定义分割线
    private fun drawDividers(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = this.adapter.transitions?.size ?: 0
        // Without a zoom provider, the line uses a zoom of 1.
        val zoom = this.adapter.zoomProvider?.invoke() ?: 1f
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            if (position < 0 || count <= position) continue

            val left = view.right
            val top = view.top
            // At 3x density, itemWidth is 144px, so zoom 1 gives an 86.4px line centred on the
            // boundary.
            val lineWidth: Float = itemWidth * zoom * 0.6f

            val transition = this.adapter.transitions?.get(position)?.transition
            if (transition != null && transition.type != VideoTransitionType.NONE) {
                val left2 = left.toFloat() - lineWidth / 2
                val right2 = left.toFloat() + lineWidth / 2
                c.drawLine(left2, top.toFloat(), right2, top.toFloat(), paint)
            }
        }
    }

    /**
     * 屏幕宽度
     */
    private val screenWidth: Int by lazy { DisplayUtils.getScreenWidth() }

    /**
     * 每项的宽度
     */
    private val itemWidth: Int by lazy { DisplayUtils.dip2px(48f) }

    private val noneIconRes = R.drawable.capa_icon_none_transition_white_20
}

/*
 * Binds a FooterItem to the footer view. loadMoreView shows while isEnd is false, and endView
 * shows once isEnd is true. On creation, the holder makes the footer span every column when its
 * layout params belong to a staggered grid, and leaves other layout params alone. bindData also
 * sets the end text colour and the left and right line backgrounds, and may apply the item's top
 * margin.
 */
package app.feed.di.cache

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.controller.ViewWrapper
import skin.utils.SkinResourceUtils
import xy.utils.ext.setVisible
import com.lorvodex.top.ui.R
import kotlinx.android.synthetic.main.foot_layout.view.*

class FootViewHolder(view: View) : ViewWrapper<View>(view) {

    init {
        val layoutParams = view.layoutParams
        // The footer spans all columns of a staggered grid
        listOf(
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.setFullSpan(true)
            } else {
                Unit
            }
        )
    }

    fun bindData(data: FooterItem) {
        val context = view
        //无更多加载中
        context.loadMoreView.setVisible(!data.isEnd)
        // An empty text leaves the end view's current text unchanged.
        context.endView.setVisible(data.isEnd) {
            if (data.text.isNotEmpty()) {
                text = data.text
            }
        }

        if (data.isHighlighted) {
            context.endView.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
            context.leftLine.setBackgroundResource(R.color.xhsTheme_colorGrayLevel3)
            context.rightLine.setBackgroundResource(R.color.xhsTheme_colorGrayLevel3)
        } else {
            context.endView.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
            context.leftLine.setBackgroundResource(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3)
            context.rightLine.setBackgroundResource(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3)
        }

        // A negative dimension leaves the top margin unchanged; 0 sets it to zero, and 24 sets it
        // to 24 pixels.
        if (data.dimension >= 0) {
            context.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = data.dimension
            }
        }
    }
}

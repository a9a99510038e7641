package app.ui.dagger.variantB

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.controller.ViewWrapper
import kotlinx.android.synthetic.main.empty_layout.view.*
import skin.utils.SkinResourceUtils

class EmptyViewHolder(view: View) : ViewWrapper<View>(view) {

    /**
     * This runs at construction, so it only takes effect if the view already has its layout params
     * from the inflate.
     */
    init {
        // In a staggered grid the empty state spans all columns
        val layoutParams = view.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    fun bindData(data: EmptyData) {
        view.emptyImage.setImageResource(data.imageRes)
        // Any colour but zero is applied; zero keeps the layout's tint.
        if (data.imageTint != 0) {
            view.emptyImage.imageTintList = ColorStateList.valueOf(data.imageTint)
        }
        view.emptyDesc.text = data.desc
        // A colour resource of zero or less leaves the layout's text colour.
        if (data.descColor > 0) {
            view.emptyDesc.setTextColor(SkinResourceUtils.getSkinColor(data.descColor))
        }
        // Margin and size are in pixels; at zero or below the layout value stays. Reassigning the
        // params requests a relayout.
        if (data.topMargin > 0) {
            val layoutParams = view.emptyImage.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = data.topMargin
            view.emptyImage.layoutParams = layoutParams
        }
        if (data.imageSize > 0) {
            val layoutParams = view.emptyImage.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = data.imageSize
            layoutParams.height = data.imageSize
            view.emptyImage.layoutParams = layoutParams
        }
    }

}

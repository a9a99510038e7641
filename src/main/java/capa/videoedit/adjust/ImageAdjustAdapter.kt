/*
 * Adapter for a row of image adjustment options, each cell one fifth of the screen width less
 * 30dp, with the selected cell shown by a checked background and bold label. Changing
 * selectItemIndex rebinds every cell, and each bind resets the highlight so recycled views carry
 * no stale state.
 */
package capa.videoedit.adjust

import android.widget.TextView
import app.capa.filter2.AdjustItem
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import xy.utils.device.DisplayUtils
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.CapaEditCoverView

class ImageAdjustAdapter(mDataList: List<AdjustItem>) : ItemAdapter<AdjustItem>(mDataList) {

    /**
     * E.g. a 1080px screen at density 3 gives (1080 - 90) / 5 = 198px per cell.
     */
    private val itemWidth = ((DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(30F)) / 5).toInt()
    /**
     * 当前选中的item的坐标位置
     */
    var selectItemIndex = 0
        set(value) {
            // Skips the full rebind when the same index is set again.
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun createItem(type: Int): ItemBinder<*> {
        return ImageAdjustItem()
    }

    /**
     * Only one view type exists, so createItem always returns the same binder.
     */
    override fun getItemType(item: AdjustItem?): Int = 0

    inner class ImageAdjustItem : ClickableItem<AdjustItem>() {

        override fun getLayoutRes(): Int = R.layout.capa_item_image_adjust

        override fun onBindItem(viewHolder: ItemViewHolder, icvFilter: AdjustItem, position: Int) {

            viewHolder.convertView.layoutParams.width = itemWidth

            viewHolder.getTextView(R.id.imageAdjustItemView).setText(icvFilter.titleRes)
            viewHolder.getImageView(R.id.imageAdjustImageView).setImageResource(icvFilter.iconResId)
            val selected = position == selectItemIndex
            val coverView = viewHolder.getView<CapaEditCoverView>(R.id.adjustCoverView)
            viewHolder.convertView.isSelected = selected

            if (selected) {
                coverView.setBackgroundResource(R.drawable.capa_edit_checked_c)
            } else {
                // Cleared explicitly because a recycled view may still carry the checked
                // background.
                coverView.background = null
            }
            val textView = viewHolder.getView<TextView>(R.id.imageAdjustItemView)
            // The colour is the same in both states; only the bold flag marks selection.
            textView.setTextColor(mContext.resources.getColor(R.color.capa_white_alpha_70))
            textView.paint.isFakeBoldText = selected
        }
    }
}

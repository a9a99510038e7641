/*
 * Shows a list of CropModeSwitchMap entries as image cells of one view type: position 0 always
 * shows a fixed placeholder drawable, and every other position loads its imgPath at 32dp square.
 * The selected position lives in selectItemPos. Setting it rebinds the whole list so each cell's
 * selected state matches. It then reports any non-negative position to selectItemPosListener.
 */
package capa.ui.carousel

import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.image.setImageUriString
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView

/**
 * 列表
 *
 */
class CarouselAdapter(
        data: List<CropModeSwitchMap>,
        val imgHolderLayout: Int,
        val imgViewId: Int
) : ItemAdapter<CropModeSwitchMap>(data) {

    companion object ItemTypes {
        fun getDefaultViewType() = IMG_TYPE
        /**
         * This is the only view type: getItemViewType returns it for every item, and createItem
         * ignores viewType.
         */
        private var IMG_TYPE = 1
    }

    private var itemClickListener: OnItemClickListener? = null

    private fun showPlaceholder(imgView: XYImageView) {
        imgView.setImageDrawable(ResourcesCompat.getDrawable(imgView.resources, R.drawable.capa_text_bg_forbid, null))
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(listener)
        itemClickListener = listener
    }

    override fun getItemViewType(item: CropModeSwitchMap?): Int {
        return getDefaultViewType()
    }

    override fun createItem(viewType: Int): ItemBinder<*> {
        return ImageItem()
    }

    var selectItemPosListener: ((Int) -> Unit)? = null
    /**
     * -1 means no selection, so no cell matches it, and the listener is skipped for negative
     * values.
     */
    var selectItemPos: Int = -1
        set(value) {
            field = value
            // 刷新布局，使 Android 选中器生效
            notifyDataSetChanged()
            if (value >= 0) selectItemPosListener?.invoke(value)
        }

    inner class ImageItem : ClickableItem<CropModeSwitchMap>() {
        override fun getLayoutRes() = imgHolderLayout

        override fun onBindItem(vh: ItemViewHolder, data: CropModeSwitchMap, position: Int) {
            val img = vh.getView<XYImageView>(imgViewId)
            // Position 0 never loads from imgPath, whatever its data holds.
            if (position == 0) {
                showPlaceholder(img)
            } else {
                // The size comes from the system display metrics, so at density 2.0 the 32dp
                // becomes 64 px for both width and height.
                setImageUriString(
                        img, data.imgPath,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
                )
            }
            // This stays correct only because setting selectItemPos rebinds every cell, clearing
            // the old selection too.
            img.isSelected = position == selectItemPos
        }
    }

}

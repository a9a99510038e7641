/*
 * Binds each image model to a thumbnail row, decoding its file sampled down to a 56dp square. One
 * row at a time is marked through the item view's selected state, and the first row starts
 * selected.
 */
package app.capa.imagelist.di

import android.widget.ImageView
import app.image.BitmapLoader
import app.ui.dialog.ItemBinder
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel

/**
 * The note's images as thumbnails; the one at [selectPosition] is shown selected.
 */
class ImageListAdapter(data: List<CapaImageModel>?) : ItemAdapter<CapaImageModel>(data) {

    private var selectedPosition = 0

    /**
     * Rebinds every row so both the old and the new selected thumbnails redraw. The position is
     * not checked, so an out-of-range value leaves no row selected.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun createItem(type: Int): ItemBinder<*> = ImageItem()

    inner class ImageItem : ClickableItem<CapaImageModel>() {
        override fun getLayoutRes(): Int = R.layout.capa_cover_image_list_item

        override fun onBindItem(holder: ItemViewHolder, item: CapaImageModel, position: Int) {
            holder.itemView.isSelected = position == selectedPosition
            val thumb = holder.findView<ImageView>(R.id.coverImageThumb)
            // Decoded at the item's 56dp (capa_cover_image_list_item), not at the photo's full size.
            val size = (56 * thumb.resources.displayMetrics.density).toInt()
            // Each bind decodes the file again, because no bitmap is kept here.
            thumb.setImageBitmap(BitmapLoader.decodeSampledFile(item.originPath, size, size))
        }
    }
}

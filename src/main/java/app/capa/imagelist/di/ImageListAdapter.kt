package app.capa.imagelist.di

import android.net.Uri
import android.widget.ImageView
import app.ui.dialog.ItemBinder
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import java.io.File

/**
 * The note's images as thumbnails; the one at [selectPosition] is shown selected.
 */
class ImageListAdapter(data: List<CapaImageModel>?) : ItemAdapter<CapaImageModel>(data) {

    private var selectedPosition = 0

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun createItem(type: Int): ItemBinder<*> = ImageItem()

    inner class ImageItem : ClickableItem<CapaImageModel>() {
        override fun getLayoutRes(): Int = R.layout.capa_cover_image_list_item

        override fun onBindItem(holder: ItemViewHolder, item: CapaImageModel, position: Int) {
            holder.itemView.isSelected = position == selectedPosition
            holder.findView<ImageView>(R.id.coverImageThumb).setImageURI(Uri.fromFile(File(item.originPath)))
        }
    }
}

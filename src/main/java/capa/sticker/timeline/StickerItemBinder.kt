/*
 * Turns sticker models into square image cells built in code, and passes the bound sticker to
 * onStickerClicked on a tap.
 */
package capa.sticker.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lib.resource.model.StickerModel
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.widgets.XYImageView

/** A cell of the sticker picker: the sticker's image; a tap picks it. */
class StickerItemBinder(private val onStickerClicked: (StickerModel.Sticker) -> Unit) :
    ItemViewBinder<StickerModel.Sticker, StickerItemBinder.StickerHolder>() {

    class StickerHolder(val cell: XYImageView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StickerHolder {
        /**
         * 72 dp in pixels: at density 3 this gives 216.
         */
        val size = (72 * parent.resources.displayMetrics.density).toInt()
        return StickerHolder(XYImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: StickerHolder, item: StickerModel.Sticker) {
        holder.cell.contentDescription = item.name
        holder.cell.setImageURI(item.image)
        // The listener is set again on every bind, so a recycled cell reports the sticker it now
        // shows.
        holder.cell.setOnClickListener { onStickerClicked(item) }
    }
}

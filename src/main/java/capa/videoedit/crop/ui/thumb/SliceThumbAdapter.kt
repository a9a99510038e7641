/*
 * Binds each SliceThumbBean to a row holding up to four thumbnail images and an index label. The
 * selected slice is marked through the row's selected state and its label color. A click reports
 * the item's list index to itemClick. Partial rebinds carry integer payloads that switch between
 * normal and selected styling or reload only the thumbnails. An empty payload list falls back to
 * the full bind, which also hands the row at adapter position 1 to showTipFunc when that is set.
 */
package capa.videoedit.crop.ui.thumb

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.data.SliceThumbBean
import com.drakeet.multitype.ItemViewBinder

class SliceThumbAdapter(
    private val itemClick: (index: Int) -> Unit,
    var showTipFunc: ((targetView: View) -> Unit)? = null
) : ItemViewBinder<SliceThumbBean, AccountStatusHolder>() {
    /**
     * Codes read by the payload bind. Each payload is cast to Int, so a payload of any other type
     * throws ClassCastException.
     */
    companion object {
        const val PAYLOAD_NORMAL = 1
        const val PAYLOAD_SELECT = 2
        const val PAYLOAD_UPDATE_IMAGE = 3

        /**
         * Labels are picked by the item's index in the list. There are only eight, so a ninth
         * item, or an item not found (index -1), gets null text.
         */
        val sliceDesc = mutableListOf(
            "片段一",
            "片段二",
            "片段三",
            "片段四",
            "片段五",
            "片段六",
            "片段七",
            "片段八"
        )
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        return AccountStatusHolder(inflater.inflate(R.layout.capa_slice_thumb_item,parent,false))
    }
    /**
     * getOrNull leaves missing slots empty: with two bitmaps in thumbList, thumbImage3 and
     * thumbImage4 are set to null.
     */
    private fun bindThumbs(holder: AccountStatusHolder, item: SliceThumbBean){
        holder.itemView.findViewById<ImageView>(R.id.thumbImage1).setImageBitmap(item.thumbList.getOrNull(0))
        holder.itemView.findViewById<ImageView>(R.id.thumbImage2).setImageBitmap(item.thumbList.getOrNull(1))
        holder.itemView.findViewById<ImageView>(R.id.thumbImage3).setImageBitmap(item.thumbList.getOrNull(2))
        holder.itemView.findViewById<ImageView>(R.id.thumbImage4).setImageBitmap(item.thumbList.getOrNull(3))
    }
    override fun onBindViewHolder(holder: AccountStatusHolder, item: SliceThumbBean) {
        bindThumbs(holder, item)
        holder.itemView.isSelected = item.isSelect
        if (item.isSelect) {
            holder.itemView.findViewById<TextView>(R.id.tvSliceIndex).setTextColor(Color.WHITE)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvSliceIndex).setTextColor(holder.itemView.context.resources.getColor(R.color.xhsTheme_colorGrayLevel1))
        }
        // indexOf returns the first element equal to item, and that position chooses both the
        // label here and the index sent on click.
        holder.itemView.findViewById<TextView>(R.id.tvSliceIndex).text = sliceDesc.getOrNull(adapter.items.indexOf(item))
        // The index is computed when the click happens, so it reflects the list at that moment
        // rather than at bind time.
        holder.itemView.setOnClickListener {
            itemClick(adapter.items.indexOf(item))
        }

        // The tip is offered for the row whose adapter position is 1, and this check runs on each full bind of
        // that row.
        if (holder.adapterPosition == 1) {
            showTipFunc?.invoke(holder.itemView)
        }

    }

    override fun onBindViewHolder(
        holder: AccountStatusHolder,
        item: SliceThumbBean,
        payloads: List<Any>
    ) {
        // With no payloads, the superclass call goes on to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
            return
        }
        // Payloads are applied in list order. For example, with [PAYLOAD_SELECT, PAYLOAD_NORMAL]
        // the row ends up unselected with a black label.
        payloads.forEach {
            if (item.isSelect) {
                holder.itemView.findViewById<TextView>(R.id.tvSliceIndex).setTextColor(Color.WHITE)
            } else {
                holder.itemView.context.resources.getColor(R.color.xhsTheme_colorGrayLevel1)
            }
            when ((it as Int)) {
                PAYLOAD_NORMAL -> {
                    holder.itemView.isSelected = false
                    holder.itemView.findViewById<TextView>(R.id.tvSliceIndex).setTextColor(Color.BLACK)
                }
                PAYLOAD_SELECT -> {
                    holder.itemView.isSelected = true
                    holder.itemView.findViewById<TextView>(R.id.tvSliceIndex).setTextColor(Color.WHITE)
                }
                // Only the four images are refreshed; the selected state and label text stay as
                // they were.
                PAYLOAD_UPDATE_IMAGE -> {
                    bindThumbs(holder, item)
                }
            }
        }

    }
}

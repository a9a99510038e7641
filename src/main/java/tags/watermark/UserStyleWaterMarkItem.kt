/*
 * Shows a user-style watermark as a 68dp square item in a sticker picker. Each bind runs the same
 * steps: apply the style, resize the root and shrink the text container, mark the selection cover,
 * and register a click listener. That listener turns the clicked LocationStickerData into a
 * CapaStickerModel with StickerActionFactory and emits it on the action subject. When the source
 * is "sticker_library", the whole root is also scaled up by 1.2.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.cover.CapaStickerModel
import app.common.core.StickerActionFactory
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import com.client.tags.library.editor.sticker.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

class UserStyleWaterMarkItem(
        val action: io.reactivex.subjects.PublishSubject<CapaStickerModel>,
        val useRectLayout: Boolean = false,
        val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
        val noteType: NoteType = NoteType.short_note,
        val stickerSource: String) : ClickableItem<LocationStickerData>() {

    companion object {
        const val WENYUE_FONT_NAME = "WenYue-XinQingNianTi-W8_1.006.otf"

        // Applies no styling at present.
        fun applyStyle(view: View, showRealUserName: Boolean = false, cleanBackground: Boolean = true) {
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.tags_water_mark_user_sty5
    }

    override fun bindData(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        // cleanBackground is true only when the item is shown from the sticker library.
        applyStyle(vh.convertView, cleanBackground = stickerSource == "sticker_library")
        val lp = vh.convertView.layoutParams
        // adjustLayout changes this same params object in place, so the new 68dp size applies
        // through the view's own layoutParams.
        adjustLayout(vh, lp)
        updateSelection(vh, position)
        setClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View?, item: Any?, position: Int) {
                if (item is LocationStickerData) {
                    action.onNext(StickerActionFactory.createStickerModel(viewHolder.context, item))
                }
            }
        })
        // With the 0.8 text scale from adjustLayout, the library case draws the text container at
        // 0.8 × 1.2 = 0.96 of its laid-out size, and the 68dp root draws at about 81.6dp.
        if (stickerSource == "sticker_library") {
            vh.convertView.run {
                scaleY = 1.2f
                scaleX = 1.2f
            }
        }
    }

    private fun adjustLayout(holder: ItemViewHolder, lp: ViewGroup.LayoutParams) {
        val textContainer = holder.convertView.findViewById<RelativeLayout>(R.id.textContainer)
        textContainer.run {
            scaleY = 0.8f
            scaleX = 0.8f
        }
        lp.run {
            // dpToPx turns 68dp into device pixels, so the square keeps the same physical size on
            // every screen density.
            width = DisplayUtils.dpToPx(68f)
            height = DisplayUtils.dpToPx(68f)
        }
    }

    private fun updateSelection(holder: ItemViewHolder, position: Int) {
        // When selectedIndex is null, null == position is false, so no item is marked selected.
        val selected = selectedIndex?.index == position
        // If the layout has no selectCoverView, the safe call skips setting the selection.
        holder.getView(R.id.selectCoverView)?.isSelected = selected
    }
}

/*
 * Renders a location watermark option in a sticker panel list and turns a tap into a sticker model
 * pushed to the action subject. Binding writes the add-city prompt into the locationText view,
 * clears the item background only when stickerSource is "sticker_library", and then resizes the
 * item to a fixed square. Each bind installs a new click listener, and subscribers of action
 * receive one CapaStickerModel for each tap on an item whose data is a LocationStickerData.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import io.reactivex.subjects.Subject
import app.common.tags.library.sticker.panel.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

class WatermarkLocationSty1Item(
        val action: Subject<CapaStickerModel>,
        val useRectLayout: Boolean = false,
        val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
        val noteType: NoteType = NoteType.short_note,
        val stickerSource: String) : ClickableItem<LocationStickerData>() {
    override fun getLayoutRes(): Int {
        return R.layout.tags_water_mark_location_rect_sty1
    }

    companion object {
        /**
         * Kept in the companion, so it needs no item instance. A null or empty location falls back
         * to the add-city prompt, and because cleanBackground defaults to true, callers that omit
         * it lose the view's background.
         */
        fun bindLocationText(view: View, location: String?, cleanBackground: Boolean = true) {
            val textView = view.findViewById<TextView>(R.id.locationText)
            val title = if (location.isNullOrEmpty()) view.resources.getString(R.string.tags_sticker_click_to_add_city) else location
            textView.text = title
            if (cleanBackground) {
                view.background = null
            }
        }
    }

    // Resets the text scale and fixes the item to a 68dp square
    private fun applyRectLayout(vh: ItemViewHolder, layoutParams: ViewGroup.LayoutParams) {
        val textContainer = vh.convertView.findViewById<RelativeLayout>(R.id.textContainer)
        textContainer.scaleX = 1.0f
        textContainer.scaleY = 1.0f
        layoutParams.width = DisplayUtils.dpToPx(68f)
        layoutParams.height = DisplayUtils.dpToPx(68f)
    }

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        // The prompt string is passed as the location, so the text here always reads as the
        // prompt; for any other stickerSource the background is kept.
        bindLocationText(vh.convertView, vh.convertView.resources.getString(R.string.tags_sticker_click_to_add_city), stickerSource == "sticker_library")

        // Runs on every bind and edits the view's existing layout params in place.
        applyRectLayout(vh, vh.convertView.layoutParams)

        setClickListener(object: OnItemClickListener {
            override fun onItemClick(itemView: View, data: Any?, position: Int) {
                // Payloads that are not LocationStickerData produce no model and emit nothing.
                if (data is LocationStickerData) {
                    action.onNext(StickerActionFactory.createStickerModel(viewHolder.context, data))
                }
            }
        })
    }
}

/*
 * Renders a second style of location watermark option, with separate city and location text views,
 * and pushes a sticker model to the action subject when tapped. Binding here only installs the
 * click listener, so the text views are filled only through the companion bindLocation.
 */
package tags.watermark

import android.view.View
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

class WatermarkLocationSty2Item(
        val action: Subject<CapaStickerModel>,
        val useRectLayout: Boolean = false,
        val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
        val noteType: NoteType = NoteType.short_note,
        val stickerSource: String) : ClickableItem<LocationStickerData>() {
    override fun getLayoutRes(): Int {
        return R.layout.tags_water_mark_location_rect_sty2_item
    }

    companion object {
        /**
         * Each field falls back on its own: an empty city shows the generic city label, and a null
         * or empty location shows the add-city prompt. For example, city "" with location null
         * shows both fallback strings.
         */
        fun bindLocation(view: View, location: String?, city: String) {
            val cityText = view.findViewById<TextView>(R.id.city)
            val locationText = view.findViewById<TextView>(R.id.location)
            val cityTitle = if (city.isNotEmpty()) city else view.resources.getString(R.string.tags_sticker_city)
            cityText.text = cityTitle
            val locationTitle = if (location.isNullOrEmpty()) view.resources.getString(R.string.tags_sticker_click_to_add_city) else location
            locationText.text = locationTitle
        }
    }

    /**
     * The bound data and position go unused; the listener gets the item's data as an argument when
     * the click happens.
     */
    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        setClickListener(object: OnItemClickListener {
            override fun onItemClick(itemView: View, data: Any?, position: Int) {
                // Only LocationStickerData payloads become a CapaStickerModel; any other payload
                // is ignored.
                if (data is LocationStickerData) {
                    action.onNext(StickerActionFactory.createStickerModel(viewHolder.context, data))
                }
            }
        })
    }

}

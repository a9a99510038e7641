/*
 * Shows a location watermark as a clickable item in a sticker picker. Each bind registers a click
 * listener that turns the clicked LocationStickerData into a CapaStickerModel with
 * StickerActionFactory and pushes it onto the shared action subject, where subscribers receive the
 * chosen sticker. The companion helper fills the location and English-city text views of a given
 * view, putting string-resource defaults in place of empty values.
 */
package tags.watermark

import android.view.View
import android.widget.TextView
import app.cover.CapaStickerModel
import app.common.core.StickerActionFactory
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import com.client.tags.library.editor.sticker.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2

class LocationWaterMarkItem(val action: io.reactivex.subjects.PublishSubject<CapaStickerModel>,
                            val useRectLayout: Boolean = false,
                            val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
                            val noteType: NoteType = NoteType.short_note,
                            val stickerSource: String
) : ClickableItem<LocationStickerData>() {

    override fun getLayoutRes(): Int {
        return R.layout.tags_water_mark_location_rect_sty3_item
    }

    override fun bindData(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        // The listener is set again on every bind, so it always closes over this item's current
        // action subject.
        setClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View?, item: Any?, position: Int) {
                // Clicks whose item is not LocationStickerData emit nothing.
                if (item is LocationStickerData) {
                    action.onNext(StickerActionFactory.createStickerModel(viewHolder.context, item))
                }
            }
        })
    }

    companion object {
        fun bindLocation(view: View, location: String?, cityEn: String) {
            val locationText = view.findViewById<TextView>(R.id.location)
            val cityEnText = view.findViewById<TextView>(R.id.cityEn)
            // Both a null and an empty location show the prompt to add a city.
            locationText.text = if (location.isNullOrEmpty()) {
                view.resources.getString(R.string.tags_sticker_click_to_add_city)
            } else {
                location
            }
            // Because cityEn is non-null, only an empty string falls back to the default English
            // city text.
            cityEnText.text = if (cityEn.isEmpty()) {
                view.resources.getString(R.string.tags_sticker_city_en)
            } else {
                cityEn
            }
        }
    }
}

/*
 * Shows one location watermark sticker as a selectable 68dp square tile and turns taps into
 * sticker actions. The city label is filled once per adapter instance through bindCity. The
 * selection cover and the scaled text container are refreshed on every bind. A tap passes its
 * LocationStickerData to StickerActionFactory and pushes the resulting model into the shared
 * action subject.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.keyboard.FontCache
import app.resource.storage.ResourceDirectory
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import java.io.File
import io.reactivex.subjects.PublishSubject
import tags.library.sticker.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import tags.sticker.location.LocationCityUtils
import xy.utils.device.DisplayUtils

class WaterMarkerLocationAdapter(
    val action: PublishSubject<CapaStickerModel>,
    val useRectLayout: Boolean = false,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType,
    val stickerSource: String
) : ClickableItem<LocationStickerData>() {

    /**
     * Set after the first bind, so the city text, font load and city report run only once for this
     * adapter instance; later binds leave the label as it is.
     */
    private var hasBindData = false

    override fun getLayoutRes() = R.layout.tags_water_marker_location_style1

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        if (!hasBindData) {
            // The background is cleared only when stickerSource is exactly "sticker_library"; any
            // other source keeps the layout's background.
            bindCity(vh.convertView, data, (stickerSource == "sticker_library"))
            hasBindData = true
        }
        val layoutParams = vh.convertView.layoutParams
        updateSelection(vh, position)
        scaleTextContainer(vh, layoutParams)

        setClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, data: Any?, position: Int) {
                if (data is LocationStickerData) {
                    action.onNext(StickerActionFactory.create(viewHolder.context, data))
                }
            }
        })
    }

    private fun scaleTextContainer(vh: ItemViewHolder, layoutParams: ViewGroup.LayoutParams) {
        val textContainer = vh.convertView.findViewById<RelativeLayout>(R.id.textContainer)
        // Scales the text to 75% on both axes around the view's default center pivot, while the
        // tile itself is set to 68dp by 68dp by changing the layout params object in place.
        textContainer.scaleY = 0.75f
        textContainer.scaleX = 0.75f
        layoutParams.width = DisplayUtils.dpToPx(68f)
        layoutParams.height = DisplayUtils.dpToPx(68f)
    }

    private fun updateSelection(viewHolder: ItemViewHolder, position: Int) {
        // With no SelectionState the null index never equals a position, so nothing is marked
        // selected; with index 2, only the item bound at position 2 is selected.
        val selected = (selectedIndex?.index == position)
        val selectCoverView: View? = viewHolder.getView(R.id.selectCoverView)
        selectCoverView?.isSelected = selected
    }

    companion object {
        fun bindCity(
            view: View,
            waterMarker: LocationStickerData?,
            cleanBackground: Boolean = true
        ) {
            // The city is reported whenever waterMarker is non-null, even if its city is empty and
            // the default is shown instead.
            waterMarker?.let { LocationCityUtils.reportCity(it.city) }
            view.findViewById<TextView>(R.id.tvCity).apply {
                // Null data or an empty city falls back to defaultCity().
                val city = waterMarker?.city?.takeIf { it.isNotEmpty() } ?: LocationCityUtils.defaultCity()
                text = city
                val fontDir =
                    ResourceDirectory.getDirectory(view.context, "video_text_font").absolutePath
                val fontName = "WenYue-XinQingNianTi-W8_1.006.otf"
                // The font is read through FontCache from the file of that name inside the
                // video_text_font resource directory.
                typeface = FontCache.getTypefaceFromFile(fontName, File(fontDir, fontName).absolutePath)
            }
            if (cleanBackground) view.background = null
        }
    }
}

/*
 * Shows the user watermark sticker as a 68dp square tile and turns taps into sticker actions on
 * the shared action subject. Unlike the location item, every bind calls bindUser again. The bound
 * data is not used for display; it only matters when the item is tapped.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import com.lorvodex.tags.library.R
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import io.reactivex.subjects.PublishSubject
import tags.library.sticker.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

class WaterMarkerUserAdapter(
    val action: PublishSubject<CapaStickerModel>,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType = NoteType.short_note,
    val stickerSource: String
) : ClickableItem<LocationStickerData>() {

    override fun getLayoutRes() = R.layout.tags_water_marker_user_sty8

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        // showRealUserName is always false here, and the background flag is true only when
        // stickerSource equals "sticker_library".
        bindUser(vh.convertView, false, (stickerSource == "sticker_library"))
        scaleStickerSize(vh, vh.convertView.layoutParams)

        setClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, data: Any?, position: Int) {
                // Taps carrying null or data of any other type emit nothing.
                if (data is LocationStickerData) {
                    action.onNext(StickerActionFactory.create(viewHolder.context, data))
                }
            }
        })
    }

    /**
     * Only the outer size changes, to 68dp by 68dp, by changing the layout params object in place;
     * unlike the location item, no inner view is scaled.
     */
    private fun scaleStickerSize(vh: ItemViewHolder, layoutParams: ViewGroup.LayoutParams) {
        layoutParams.width = DisplayUtils.dpToPx(68f)
        layoutParams.height = DisplayUtils.dpToPx(68f)
    }

    companion object {
        fun bindUser(
            view: View,
            showRealUserName: Boolean = false,
            cleanBackground: Boolean = true
        ) {
        }
    }
}

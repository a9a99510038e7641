/*
 * List item for one location sticker. Binding styles the row, sets it to a fixed 68 dp square and
 * installs a click listener. Each click on a LocationStickerData item is turned into a sticker
 * model and pushed onto the shared action subject, so its subscribers get one event per click. The
 * selection state and note type are held but not read here.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import app.cover.CapaStickerModel
import app.common.core.StickerActionFactory
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import io.reactivex.subjects.PublishSubject
import tags.config.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

class UserStickerItem(
    val action: PublishSubject<CapaStickerModel>,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType = NoteType.short_note,
    val stickerSource: String
) :
    ClickableItem<LocationStickerData>() {

    /**
     * Changes the given params object in place to 68 dp converted to pixels on both sides; vh is
     * not read.
     */
    private fun applyItemSize(vh: ItemViewHolder, params: ViewGroup.LayoutParams) {
        params.width = DisplayUtils.dpToPx(68f)
        params.height = DisplayUtils.dpToPx(68f)
    }

    override fun getLayoutRes(): Int {
        return R.layout.tags_water_marker_user_sty9
    }

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        val view = vh.convertView
        // Only the exact source "sticker_library" yields true. The value is passed as the
        // cleanBackground argument.
        val addEllipsisDp = stickerSource == "sticker_library"
        applyViewStyle(view, false, addEllipsisDp)
        val params = vh.convertView.layoutParams
        applyItemSize(vh, params)

        setClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, item: Any?, position: Int) {
                // Clicks on any other item type emit nothing.
                if (item is LocationStickerData) {
                    val context = viewHolder.context
                    action.onNext(StickerActionFactory.createAction(context, item))
                }
            }
        })
    }


    companion object {
        /**
         * The body is empty, so calls currently change nothing on the view.
         */
        fun applyViewStyle(
            view: View,
            showRealUserName: Boolean = false,
            cleanBackground: Boolean = true
        ) {
        }
    }
}

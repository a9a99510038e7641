/*
 * A sticker-picker item that previews a birthday watermark and emits a sticker model when tapped.
 * bindData draws the marker through the companion's bindMarker only on its first call for an item
 * instance. On every call it refreshes the selection highlight, forces the row to a fixed size and
 * registers a click handler. That handler turns clicked LocationStickerData into a
 * CapaStickerModel through StickerActionFactory and pushes it to the shared action subject.
 */
package tags.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import com.lorvodex.tags.library.R
import io.reactivex.subjects.PublishSubject
import tags.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2

/**
 * A null selectedIndex means no position is ever shown as selected.
 */
class BirthdayMarkItem(
    val action: PublishSubject<CapaStickerModel>,
    val useRectLayout: Boolean = false,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType = NoteType.short_note,
    val stickerSource: String
) :
    ClickableItem<LocationStickerData?>() {

    companion object {
        // 0 - 9 文本图 ".",最后一位是小数点
        /**
         * 获取默认日期的drawableId 数组
         */
        val dateTimeTextList = intArrayOf(
            R.drawable.tags_birthday_date_0,
            R.drawable.tags_birthday_date_1,
            R.drawable.tags_birthday_date_2,
            R.drawable.tags_birthday_date_3,
            R.drawable.tags_birthday_date_4,
            R.drawable.tags_birthday_date_5,
            R.drawable.tags_birthday_date_6,
            R.drawable.tags_birthday_date_7,
            R.drawable.tags_birthday_date_8,
            R.drawable.tags_birthday_date_9,
            R.drawable.tags_birthday_date_dot
        )

        /**
         * 获取 imageDate id 的数组
         */
        var imageViewList = intArrayOf(
            R.id.imageDateOne,
            R.id.imageDateTwo,
            R.id.imageDateThree,
            R.id.imageDateFore,
            R.id.imageDateFive
        )

        /**
         * Only a birthdayTags value of exactly 1 picks the image drawable. Any other value,
         * including a null marker or null tags type, picks the video drawable.
         */
        @SuppressLint("SetTextI18n")
        fun bindMarker(
            view: View,
            waterMarker: LocationStickerData?,
            cleanBackground: Boolean = true
        ) {
            var tagsResId = R.drawable.tags_birthday_tags_time_image
            when (waterMarker?.birthdayTagsType?.birthdayTags) {
                1 -> {
                    tagsResId = R.drawable.tags_birthday_tags_time_image
                }
                else -> {
                    tagsResId = R.drawable.tags_birthday_tags_time_video
                }
            }

            view.findViewById<ImageView>(R.id.imageTags).setImageResource(tagsResId)

            // The resource is still assigned before hiding, so a null marker leaves an image set
            // on the hidden tag view.
            if (waterMarker == null) {
                ViewUtils.hide(view.findViewById<ImageView>(R.id.imageTags))
            }

            if (cleanBackground) {
                view.background = null
            }
        }
    }

    /**
     * Once this is true, later bindData calls with different data do not redraw the marker.
     */
    private var hasBindData = false

    override fun getLayoutRes(): Int {
        return R.layout.tags_view_mark_birthday
    }

    override fun bindData(vh: ItemViewHolder, data: LocationStickerData?, i: Int) {
        if (!hasBindData) {
            // The background is cleared only when stickerSource equals "sticker_library"; other
            // sources keep the layout's background.
            bindMarker(vh.convertView, data,
                stickerSource == "sticker_library")
            hasBindData = true
        }
        val layoutParams = vh.convertView.layoutParams
        // This runs on every bind. For example, with a selection index of 3, only position 3 gets
        // isSelected true.
        updateSelection(vh, i)
        adjustLayoutParams(vh, layoutParams)
        // Items that are null or not LocationStickerData emit nothing.
        setClickListener { view, item, position ->
            if (item is LocationStickerData) {
                action.onNext(
                    StickerActionFactory.create(
                        viewHolder.context,
                        item
                    )
                )
            }
        }
    }

    private fun adjustLayoutParams(vh: ItemViewHolder, layoutParams: ViewGroup.LayoutParams) {
        // Both sides are set to 68dp regardless of the layout's declared size.
        layoutParams.width = DisplayUtils.dpToPx(68f)
        layoutParams.height = DisplayUtils.dpToPx(68f)
    }

    private fun updateSelection(vh: ItemViewHolder, i: Int) {
        val isSelected = selectedIndex?.index == i
        vh.findView(R.id.selectCoverView)?.isSelected = isSelected
    }
}

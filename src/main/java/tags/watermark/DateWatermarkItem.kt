/*
 * Renders a date watermark tile by setting today's month, day digits and year as image backgrounds
 * on text views, then shrinking the tile and attaching a click handler. The list calls onBindItem
 * for each position, which runs bindDate, updateSelection and adjustLayout in turn. bindDate reads
 * the time from LocationCache and picks images from the companion's arrays, and it can be called
 * without an item instance. A click converts the clicked data into a sticker model and pushes it
 * into the shared action subject, so its subscriber gets one model per click.
 */
package tags.watermark

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.cover.CapaStickerModel
import app.common.core.StickerActionFactory
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import io.reactivex.subjects.PublishSubject
import tags.emoji.LocationCache
import tags.library.sticker.adapter.StickerLibraryAdapter2
import tags.note.NoteType
import java.util.Calendar
import xy.utils.device.DisplayUtils

class DateWatermarkItem(
    val action: PublishSubject<CapaStickerModel>,
    val useRectLayout: Boolean = false,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType,
    val stickerSource: String,
) : ClickableItem<LocationStickerData>() {

    companion object {
        const val YEAR_2019 = 2019
        const val YEAR_2020 = 2020
        /**
         * Indexed by month minus one, so index 0 is January and the entries must stay in calendar
         * order.
         */
        private val monthDrawableArray = arrayOf(
            R.drawable.tags_one_month,
            R.drawable.tags_two_month,
            R.drawable.tags_there_month,
            R.drawable.tags_four_month,
            R.drawable.tags_five_month,
            R.drawable.tags_six_month,
            R.drawable.tags_seven_month,
            R.drawable.tags_eight_month,
            R.drawable.tags_nine_month,
            R.drawable.tags_ten_month,
            R.drawable.tags_eleven_month,
            R.drawable.tags_twelve_month
        )
        /**
         * Indexed by a single decimal digit from 0 to 9, and the tens and units digits of the day
         * each pick one entry.
         */
        private val textDrawableArray = arrayOf(
            R.drawable.tags_text_style_0,
            R.drawable.tags_text_style_1,
            R.drawable.tags_text_style_2,
            R.drawable.tags_text_style_3,
            R.drawable.tags_text_style_4,
            R.drawable.tags_text_style_5,
            R.drawable.tags_text_style_6,
            R.drawable.tags_text_style_7,
            R.drawable.tags_text_style_8,
            R.drawable.tags_text_style_9
        )

        /**
         * The view must contain tvMonth, tvDateOne, tvDateTwo and tvYear, or setting a background
         * on the missing view throws.
         */
        fun bindDate(view: View, cleanBackground: Boolean) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = LocationCache.getCurrentTime()
            val monthView = view.findViewById<TextView>(R.id.tvMonth)
            // Calendar.MONTH is zero-based, so March comes back as 2 and becomes 3 here before
            // getMonthDrawable subtracts one again.
            val month = calendar[Calendar.MONTH] + 1
            monthView.background = getMonthDrawable(view.context, month)

            val tensDigit = view.findViewById<TextView>(R.id.tvDateOne)
            val unitsDigit = view.findViewById<TextView>(R.id.tvDateTwo)
            val day = calendar[Calendar.DAY_OF_MONTH]
            // For day 27 the units digit is 7 and the tens digit is 27 / 10 = 2, while day 5 shows
            // a 0 in the tens view and reads "05".
            unitsDigit.background = getDayDrawable(view.context, day % 10)
            if (day / 10 != 0) {
                tensDigit.background = getDayDrawable(view.context, day / 10)
            } else {
                tensDigit.background = getDayDrawable(view.context, 0)
            }

            val year = calendar[Calendar.YEAR]
            val yearView = view.findViewById<TextView>(R.id.tvYear)
            yearView.background = getYearDrawable(view.context, year)
            // Clearing the root background leaves only the date images visible.
            if (cleanBackground) {
                view.background = null
            }
        }

        private fun getDayDrawable(context: Context, dayOfMonth: Int): Drawable? {
            return context.resources.getDrawable(textDrawableArray[dayOfMonth])
        }

        /**
         * Any year other than 2019 or 2020, earlier or later, maps to the 2021 image.
         */
        private fun getYearDrawable(context: Context, year: Int): Drawable? {
            val resId = when (year) {
                YEAR_2019 -> R.drawable.tags_2019_year
                YEAR_2020 -> R.drawable.tags_2020_year
                else -> R.drawable.tags_2021_year
            }
            return context.resources.getDrawable(resId)
        }

        private fun getMonthDrawable(context: Context, month: Int): Drawable? {
            val monthIndex = month - 1
            if (monthIndex < 0 || monthIndex > 12) {
                return null
            }
            val res = context.resources
            return res.getDrawable(monthDrawableArray[monthIndex])
        }
    }

    /**
     * Scales the text container to 70% and fixes the tile at 68dp square, changing the
     * convertView's own layout params in place.
     */
    private fun adjustLayout(vh: ItemViewHolder, layoutParams: ViewGroup.LayoutParams) {
        val container = vh.convertView.findViewById<RelativeLayout>(R.id.textContainer)
        container.scaleY = 0.7f
        container.scaleX = 0.7f
        layoutParams.width = DisplayUtils.dp2px(68f)
        layoutParams.height = DisplayUtils.dp2px(68f)
    }

    private fun updateSelection(vh: ItemViewHolder, position: Int) {
        // With no selection state, the left side is null and never equals an Int position, so the
        // cover view stays unselected.
        val selected = selectedIndex?.index == position
        vh.findView<View>(R.id.selectCoverView)?.isSelected = selected
    }

    override fun getLayoutRes(): Int {
        return R.layout.tags_water_marker_date_style3
    }

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        // Only items whose source is "sticker_library" get their root background cleared.
        bindDate(vh.convertView, stickerSource == "sticker_library")
        val layoutParams = vh.convertView.layoutParams
        updateSelection(vh, position)
        adjustLayout(vh, layoutParams)
        // Each bind assigns a new listener, which ignores null or non-LocationStickerData payloads
        // and emits a StickerActionFactory model for all others.
        clickListener = object : OnItemClickListener {
            override fun onItemClick(view: View, data: Any?, position: Int) {
                if (data !is LocationStickerData) {
                    return
                }
                action.onNext(StickerActionFactory.create(viewHolder.context, data))
            }
        }
    }
}

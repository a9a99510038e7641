/*
 * Shows the current time and date as a watermark sticker built from one drawable per digit, and
 * turns a tap into a sticker model pushed to a subject. onBindItem first draws the date with the
 * companion's bindDate, then sizes the item and sets its click listener. bindDate takes the time
 * from LocationCache, splits hour, minute, day and year into single digits, and sets each
 * TextView's background from arrays indexed by digit or by month. A digit that is missing or
 * outside 0..9 leaves that view with a null background.
 */
package tags.watermark

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.sticker.effect.LocationStickerData
import app.common.tags.library.core.MonthUtils
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.common.tags.library.sticker.watermark.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import tags.emoji.LocationCache
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import xy.utils.device.DimensionUtils
import xy.utils.device.DisplayUtils
import com.lorvodex.tags.library.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import io.reactivex.subjects.PublishSubject

/**
 * A list item bound to LocationStickerData; every tap on the item emits a new sticker built from
 * that data on action.
 */
class DateStyle4Item(
    val action: PublishSubject<CapaStickerModel>,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType = NoteType.short_note,
    val stickerSource: String // 来源
) : ClickableItem<LocationStickerData>() {


    /**
     * This layout must contain every view id that bindDate and onBindItem look up, or findViewById
     * returns null and the bind fails.
     */
    override fun getLayoutRes(): Int = R.layout.tags_water_marker_date_style4

    /**
     * Drawing happens on every bind, so a recycled view always shows the time as of that bind, not
     * as of its first use.
     */
    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData, position: Int) {
        //修改日期

        DateRenderer.bindDate(vh.convertView, stickerSource == "sticker_library")
        // The same params object is changed in place by applyStickerSize rather than replaced with
        // a new one.
        val layoutParams = vh.convertView.layoutParams
        applyStickerSize(vh.convertView.findViewById(R.id.textContainer), layoutParams)

        bindClickListener(vh, data)
    }

    private fun applyStickerSize(
        textContainer: RelativeLayout,
        layoutParams: ViewGroup.LayoutParams
    ) {
        // The size is a fixed 68dp square converted to pixels, whatever the content.
        layoutParams.width = DisplayUtils.dpToPx(68f)
        layoutParams.height = DisplayUtils.dpToPx(68f)

    }

    private fun bindClickListener(viewHolder: ItemViewHolder, data: LocationStickerData) {
        viewHolder.convertView.setOnClickListener {

            // The sticker is built at click time, so each tap produces a separate model from the
            // data captured at bind.
            val sticker = StickerActionFactory.createSticker(viewHolder.context, data)
            action.onNext(sticker)
        }
    }

    /**
     * The companion holds only constant drawable tables and reads the time anew on each call, so
     * bindDate can be called on any view with this layout.
     */
    companion object DateRenderer {
        /**
         * The index equals the digit shown, so textDrawableArray[7] draws a 7.
         */
        private val textDrawableArray = arrayOf(
            R.drawable.tags_style4_0,
            R.drawable.tags_style4_1,
            R.drawable.tags_style4_2,
            R.drawable.tags_style4_3,
            R.drawable.tags_style4_4,
            R.drawable.tags_style4_5,
            R.drawable.tags_style4_6,
            R.drawable.tags_style4_7,
            R.drawable.tags_style4_8,
            R.drawable.tags_style4_9
        )

        /**
         * The index is the month minus one: month 1 maps to index 0 and month 12 to index 11.
         */
        private val monthDrawableArray = arrayOf(
            R.drawable.tags_style4_month_1,
            R.drawable.tags_style4_month_2,
            R.drawable.tags_style4_month_3,
            R.drawable.tags_style4_month_4,
            R.drawable.tags_style4_month_5,
            R.drawable.tags_style4_month_6,
            R.drawable.tags_style4_month_7,
            R.drawable.tags_style4_month_8,
            R.drawable.tags_style4_month_9,
            R.drawable.tags_style4_month_10,
            R.drawable.tags_style4_month_11,
            R.drawable.tags_style4_month_12
        )

        private val pmDrawable = R.drawable.tags_style4_pm

        private val amDrawable = R.drawable.tags_style4_am

        fun bindDate(view: View, cleanBackground: Boolean = true) {
            // The result always has four chars: hour tens, hour units, minute tens, minute units;
            // 14:05 gives '1','4','0','5'.
            val charArray = getTimeDigits()

            // <editor-fold> meridiem
            view.findViewById<TextView>(R.id.tvAm).background =
                DimensionUtils.getDrawable(
                    view.context,
                    getMeridiemDrawable()
                )
            // </editor-fold>

            // <editor-fold> hour
            view.findViewById<TextView>(R.id.tvDateHourOne).background =
                getDigitDrawable(view.context, charArray[0])
            view.findViewById<TextView>(R.id.tvDateHourTwo).background =
                getDigitDrawable(
                    view.context,
                    charArray[1]
                )
            // </editor-fold>


            // <editor-fold> minute
            view.findViewById<TextView>(R.id.tvDateMinOne).background =
                getDigitDrawable(
                    view.context,
                    charArray[2]
                )
            view.findViewById<TextView>(R.id.tvDateMinTwo).background =
                getDigitDrawable(
                    view.context,
                    charArray[3]
                )
            // </editor-fold>

            // <editor-fold> month in year
            view.findViewById<TextView>(R.id.tvMonth).background =
                DimensionUtils.getDrawable(
                    view.context,
                    getMonthDrawableId(MonthUtils.getMonth(getCalendar()))
                )
            // </editor-fold>

            // <editor-fold> day
            mutableListOf<Int>().apply {
                // Day 7 splits to [7] and then pads to [7,0], so One gets index 1 (0) and Two gets
                // index 0 (7), which shows 07. Day 23 gives [3,2], which shows 23.
                addAll(
                    splitDigits(getCalendar().get(Calendar.DATE))
                )
                if (size < 2) add(1, 0)  // 只有个位数时，需补充一个位数0
            }.also { list ->
                view.findViewById<TextView>(R.id.tvDateMonthOne).background =
                    getDrawableForDigit(view.context, list.getOrNull(1))
                view.findViewById<TextView>(R.id.tvDateMonthTwo).background =
                    getDrawableForDigit(view.context, list.getOrNull(0))
            }
            // </editor-fold>

            // <editor-fold> year
            splitDigits(getCalendar().get(Calendar.YEAR)).also { list ->
                view.findViewById<TextView>(R.id.tvDateYear1).background =
                    getDrawableForDigit(view.context, list.getOrNull(3))
                // The year comes back least significant first, so Year1 takes index 3, the
                // thousands digit. A year with fewer than four digits leaves the top slots null.
                view.findViewById<TextView>(R.id.tvDateYear2).background =
                    getDrawableForDigit(view.context, list.getOrNull(2))
                view.findViewById<TextView>(R.id.tvDateYear3).background =
                    getDrawableForDigit(view.context, list.getOrNull(1))
                view.findViewById<TextView>(R.id.tvDateYear4).background =
                    getDrawableForDigit(view.context, list.getOrNull(0))
            }
            // </editor-fold>
        }

        /**
         * Each call builds a fresh Calendar set to LocationCache's time, not the system clock.
         */
        private fun getCalendar(): Calendar {
            return Calendar.getInstance().apply { timeInMillis = LocationCache.getCurrentTime() }
        }

        private fun getTimeDigits(): CharArray {
            // HH is a zero-padded 24-hour field, so the string is always four ASCII digits.
            val time = SimpleDateFormat("HHmm", Locale.CHINA).format(getCalendar().time)
            return time.toCharArray()
        }

        private fun getMeridiemDrawable(): Int {
            if (isAm()) return amDrawable
            return pmDrawable
        }

        private fun getMonthDrawableId(month: Int?): Int {
            // A null month, or one outside 1..12, gives -1 instead of a drawable id; month 3 gives
            // index 2.
            return monthDrawableArray.getOrNull((month ?: 0) - 1) ?: -1
        }

        private fun getDigitDrawable(context: Context, number: Char): Drawable? {
            // toInt throws on a non-digit char, which the HHmm format never produces.
            return getDrawableForDigit(context, number.toString().toInt())
        }

        private fun getDrawableForDigit(context: Context, number: Int?): Drawable? {
            // A digit that is null or outside 0..9 gives null instead of reading past the end of
            // the array.
            return number?.takeIf { it in 0..9 }?.let {
                DimensionUtils.getDrawable(
                    context,
                    textDrawableArray[it]
                )
            }
        }

        /**
         * Uses HOUR_OF_DAY, so hours before 12 count as morning and 12 and later
         * select the afternoon drawable.
         */
        private fun isAm() = getCalendar().get(Calendar.HOUR_OF_DAY) < 12

        // Digits from least to most significant; empty for 0.
        private fun splitDigits(number: Int): ArrayList<Int> {
            // 305 gives [5,0,3]. A negative input gives negative remainders, which
            // getDrawableForDigit then rejects.
            return arrayListOf<Int>().apply {
                var m = number
                while (m != 0) {
                    add(m % 10)
                    m /= 10
                }
            }
        }

    }

}

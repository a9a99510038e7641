/*
 * Renders a date sticker cell in a sticker list and emits a sticker model when the cell is tapped.
 * onBindItem fills the date views through renderDate, marks the cell selected when the shared
 * selection index matches its position, shrinks the text and sizes the cell, then installs a click
 * listener. The listener pushes a model built from the clicked LocationStickerData into the action
 * subject. renderDate takes its date from LocationCache.currentTime, so it can also be called on
 * its own for any view with the same ids.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.cover.CapaStickerModel
import app.common.core.CalendarFormatter
import app.common.core.LunarCalendar
import app.common.core.StickerActionFactory
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R
import java.util.Calendar
import io.reactivex.subjects.PublishSubject
import tags.emoji.LocationCache
import tags.library.sticker.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

/**
 * 带日期的标签item
 */
class WaterMarkerDateItem(val action: PublishSubject<CapaStickerModel>,
                          val useRectLayout: Boolean = false,
                          val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
                          val noteType: NoteType,
                          val stickerSource: String) : ClickableItem<LocationStickerData>() {


    private var hasBindData = false

    override fun getLayoutRes(): Int {
        return R.layout.tags_water_marker_date_style2
    }

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData?, position: Int) {
        // The background is cleared only when stickerSource is exactly "sticker_library"; any
        // other source keeps it.
        Companion.renderDate(vh.convertView, stickerSource == "sticker_library")

        // These params are changed in place by scaleTextContainer; they are not set on the view
        // again.
        val layoutParams = vh.convertView.layoutParams
        updateSelectedState(vh, position)
        scaleTextContainer(vh, layoutParams)

        // The listener is replaced on each bind, and clicks on items that are not
        // LocationStickerData are ignored.
        super.setClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, item: Any?, adapterPosition: Int) {
                if (item is LocationStickerData) {
                    action.onNext(StickerActionFactory.createStickerModel(viewHolder.context, item))
                }
            }
        })



    }


    /**
     * Scaling to 0.75 shrinks the drawn text without changing its measured size, while the cell
     * itself is fixed at 68dp by 68dp.
     */
    private fun scaleTextContainer(vh: ItemViewHolder, layoutParams: ViewGroup.LayoutParams) {
        val textContainer = vh.convertView.findViewById<RelativeLayout>(R.id.textContainer)
        textContainer.scaleY = 0.75f
        textContainer.scaleX = 0.75f
        layoutParams.width = DisplayUtils.dp2px(68f)
        layoutParams.height = DisplayUtils.dp2px(68f)
    }

    /**
     * With no selection state the cell is unselected; an index of 3 selects only the cell at
     * position 3.
     */
    private fun updateSelectedState(viewHolder: ItemViewHolder, position: Int) {
        val contains = selectedIndex?.let {
            return@let it.index == position
        } ?: false
        viewHolder.findView<View>(R.id.selectCoverView)?.let {
            it.isSelected = contains
        }
    }

    companion object {
        const val YEAR_2019 = 2019
        const val YEAR_2020 = 2020

        /**
         * Only the years 2019 and 2020 set a year background; any other year leaves tvYear's
         * background as it is.
         */
        fun renderDate(view: View, cleanBackground: Boolean = true) {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = LocationCache.currentTime
            val year = calendar.get(Calendar.YEAR)

            val ivYear = view.findViewById<TextView>(R.id.tvYear)
            when (year) {
                YEAR_2019 -> {
                    ivYear.background = view.context.resources.getDrawable(R.drawable.tags_year_yihai)
                }
                YEAR_2020 -> {
                    ivYear.background = view.context.resources.getDrawable(R.drawable.tags_year_gengzi)
                }
            }

            // The lunar day comes from the same calendar, so it matches the Gregorian date shown
            // below.
            val format = LunarCalendar(calendar)
            val lunarDayTv = view.findViewById<TextView>(R.id.textLunarCalendar)
            val lunarDay = format.lunarDay

            lunarDayTv.text = format.formatLunarDay(lunarDay)


            val currentDate = view.findViewById<TextView>(R.id.tvOfDay)
            currentDate.text = CalendarFormatter.format(view.context, calendar)


            // cleanBackground defaults to true, so callers that omit it have the view's background
            // removed.
            if (cleanBackground) {
                view.background = null
            }

        }
    }
}

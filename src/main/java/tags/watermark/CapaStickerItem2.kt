/*
 * Binds one watermark sticker cell in a sticker library list and, on click, publishes a new
 * watermark sticker model through the shared action subject. onBindItem shows or hides the cell,
 * fills it with a picture or a text line depending on the sticker type, marks selection in the
 * rectangular layout, and attaches the click listener. Text stickers all use the one asset font
 * held in the companion object. Each click builds a fresh model, so subscribers get a new object
 * every time.
 */
package tags.watermark

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.keyboard.FontCache
import app.sticker.effect.LocationStickerData
import app.core.capa.sticker.effect.StickerMarkerType
import app.sticker.type.StickerType
import app.cover.CapaStickerModel
import app.cover.WaterMarkerSticker
import tags.sticker.location.StickerActionRegistry
import app.core.tags.library.sticker.panel.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import app.tags.loadmore.StickerLayoutView
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import xy.utils.device.DateTextFormatter
import xy.utils.device.DisplayUtils
import app.image.loader.loadResourceImage
import bitmap.request.ScaleType2
import com.lorvodex.tags.library.R
import com.lorvodex.widgets.XYImageView
import io.reactivex.subjects.PublishSubject

/**
 * The action subject is supplied by the caller and only receives models from click listeners. A
 * null selectedIndex means no cell ever shows as selected.
 */
class CapaStickerItem2(
    val action: PublishSubject<CapaStickerModel>,
    val noteType: NoteType = NoteType.short_note,
    val useRectLayout: Boolean = false,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val stickerSource: String
) : ClickableItem<LocationStickerData>() {

    override fun getLayoutRes() = R.layout.tags_layout_capa_sticker_item

    override fun onBindItem(viewHolder: ItemViewHolder, data: LocationStickerData, realPos: Int) {
        bindItem(viewHolder, data)
        // realPos is compared with the adapter's selection index, so a null selection gives false
        // rather than failing.
        val selected = selectedIndex?.index == realPos
        val selectCoverView = viewHolder.get<View>(R.id.selectCoverView)

        // 矩形布局时才标记选中状态
        if (useRectLayout) {
            selectCoverView.isSelected = selected
        }
    }

    private fun bindItem(holder: ItemViewHolder, data: LocationStickerData) {
        val ivSticker = holder.get<XYImageView>(R.id.capaSticker)
        val tvInfo = holder.get<TextView>(R.id.tv_info)
        // Space entries are placeholders: they keep their slot in the grid but are invisible and
        // disabled, so a disabled recycled cell cannot fire its listener. The early return skips
        // content and listener binding for them.
        if (data.isSpace) {
            holder.convertView.visibility = View.INVISIBLE
            holder.convertView.isEnabled = false
            return
        } else {
            holder.convertView.visibility = View.VISIBLE
            holder.convertView.isEnabled = true
        }

        // 显示对应的贴纸内容
        bindStickerContent(data, ivSticker, tvInfo)

        // 设置点击监听器
        bindClickListener(holder, data, tvInfo, ivSticker)
    }

    private fun bindStickerContent(
        data: LocationStickerData,
        ivSticker: XYImageView,
        tvInfo: TextView,
    ) {
        when (data.stickerType) {
            StickerType.USER_STICKER -> {
                ivSticker.visibility = View.VISIBLE
                tvInfo.visibility = View.GONE
                val userStickerPic = R.drawable.tags_dy_name
                // 68 dp is converted with the system display metrics and truncated, e.g. density
                // 2.0 gives 136 px for both width and height of the request.
                val dimensionInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 68f, Resources.getSystem()
                        .displayMetrics
                ).toInt()
                ivSticker.loadResourceImage(
                    userStickerPic,
                    dimensionInPixels,
                    dimensionInPixels,
                    ScaleType2.MAX_SCALE
                )
                // 竖直方向留出固定间距
                val layoutParams = ivSticker.layoutParams as(ViewGroup.MarginLayoutParams)
                layoutParams.topMargin = DisplayUtils.dp2px(40f)
            }

            StickerType.TIME_STICKER -> {
                ivSticker.visibility = View.GONE
                tvInfo.visibility = View.VISIBLE
                // The time text is taken once at bind time and is not refreshed while the cell
                // stays on screen.
                tvInfo.text = DateTextFormatter.timeText()
                tvInfo.typeface = FontCache.getTypefaceFromAssets(fontName, tvInfo.context)
            }

            StickerType.DATE_STICKER -> {
                ivSticker.visibility = View.GONE
                tvInfo.visibility = View.VISIBLE
                tvInfo.text = DateTextFormatter.dateText()
                tvInfo.typeface = FontCache.getTypefaceFromAssets(fontName, tvInfo.context)
            }

            StickerType.WEATHER_STICKER -> {
                ivSticker.visibility = View.GONE
                tvInfo.visibility = View.VISIBLE
                // The temperature is passed as a string into the localized format resource.
                val unit = context.getString(R.string.tags_water_mark_weather_unit)
                tvInfo.text = String.format(unit, data.weatherInfo.temperature.toString())
                tvInfo.typeface = FontCache.getTypefaceFromAssets(fontName, tvInfo.context)
            }
        }
    }

    private fun bindClickListener(
        holder: ItemViewHolder,
        data: LocationStickerData,
        tvInfo: TextView,
        ivSticker: XYImageView,
    ) {
        // The listener is replaced on each bind, so a recycled cell always publishes the data it
        // currently shows.
        holder.convertView.setOnClickListener {
            action.onNext(createStickerModel(ivSticker, data))
        }
    }

    private fun createStickerModel(
        imageView: XYImageView,
        data: LocationStickerData,
    ): CapaStickerModel {
        val context = imageView.context
        // The layout is looked up by enum ordinal, so reordering StickerType changes which layout
        // each sticker type resolves to.
        val layoutRes: Int = StickerActionRegistry
            .resolveLayout(data.stickerType.ordinal)
        val stickerLayout: StickerLayoutView = StickerLayoutView(context, layoutRes, data.stickerType.ordinal)
        var capaStickerModel: CapaStickerModel
        capaStickerModel = WaterMarkerSticker(stickerLayout, 11)
        capaStickerModel.name = "capa_dynamic_sticker"
        capaStickerModel.firstCategory = data.firstCategory
        capaStickerModel.subCategory = data.subCategory
        // The model's selectedIndex is always -1 here, independent of the adapter's selection
        // state.
        capaStickerModel.selectedIndex = -1
        capaStickerModel.typeStr = data.stickerType.typeStr
        capaStickerModel.markerType = StickerMarkerType.WATER_MARKER_TYPE
        return capaStickerModel
    }

    companion object {
        /**
         * The font name is shared by every item instance and by any caller of getFontName.
         */
        private var fontName = "JohnstonITCStd-Medium-English-Only.ttf"

        fun getFontName(): String {
            return fontName
        }
    }
}

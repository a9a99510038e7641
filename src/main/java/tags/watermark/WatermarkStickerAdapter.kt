/*
 * Shows one watermark sticker choice in a grid and, when tapped, makes sure the sticker's font is
 * present before publishing a CapaStickerModel on the action subject. Binding picks a layout from
 * stickerType, shows the cover image, marks the selected cell and fixes the cell at 68dp. On a
 * click, applyFont checks the font state: it may start downloadFont, which shows progress, or call
 * emitAction. emitAction runs loadTypeface, which writes into the companion fontMap, and then
 * calls action.onNext. That fontMap is shared by every instance, and applyWaterMarkStyle reads it
 * to style the nickname text.
 */
package tags.watermark

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.keyboard.FontCache
import app.core.download.listener.DownloadListener
import app.sticker.effect.LocationStickerData
import app.sticker.type.StickerType
import app.cover.CapaStickerModel
import app.core.tags.library.sticker.ui.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import tags.library.sticker.adapter.StickerTypes
import app.core.tags.library.utils.FontDownloader
import app.common.core.StickerActionFactory
import xy.utils.ext.hide
import xy.utils.ext.show
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.tags.library.R

class WatermarkStickerAdapter(
    val action: io.reactivex.subjects.PublishSubject<CapaStickerModel>,
    val useRectLayout:Boolean =false,
    val selectedIndex: StickerLibraryAdapter2.SelectionState?=null,
    val noteType: NoteType,
    val stickerSource:String,
    val stickerType:Int,
): ClickableItem<LocationStickerData>(){

    companion object {
        /**
         * Keyed by StickerType and filled only by loadTypeface, so a typeface loaded from one
         * adapter instance is seen by all others.
         */
        val fontMap = HashMap<StickerType, Typeface?>()
        /**
         * Hides the cover image, shows the text container, sets the nickname font from fontMap and
         * clears the view background.
         */
        fun applyWaterMarkStyle(view: View, waterMarkType: StickerType) {
            val textContainer = view.findViewById<View>(R.id.textContainer)
            val textView = view.findViewById<ImageView>(R.id.imgCover)
            val tvNickname = view.findViewById<TextView>(R.id.tvNickname)

            textView.hide()
            textContainer.show()

            tvNickname.typeface = getTypeface(waterMarkType)

            waterMarkType.ordinal
            view.background = null
        }

        fun getTypeface(waterMarkType: StickerType): Typeface {
            // Falls back to Typeface.DEFAULT both when the key is absent and when loadTypeface
            // stored null for it.
            return fontMap.get(waterMarkType) ?: Typeface.DEFAULT
        }
    }

    override fun getLayoutRes(): Int {
        // Any stickerType outside style6 to style21 gets the style6 layout.
        return when(stickerType){
            StickerTypes.style6 -> R.layout.tags_water_marker_user_style6
            StickerTypes.style7 -> R.layout.tags_water_marker_user_style7
            StickerTypes.style8 -> R.layout.tags_water_marker_user_style8
            StickerTypes.style9 -> R.layout.tags_water_marker_user_style9
            StickerTypes.style10 -> R.layout.tags_water_marker_user_style10
            StickerTypes.style11 -> R.layout.tags_water_marker_user_style11
            StickerTypes.style12 -> R.layout.tags_water_marker_user_style12
            StickerTypes.style13 -> R.layout.tags_water_marker_user_style13
            StickerTypes.style14 -> R.layout.tags_water_marker_user_style14
            StickerTypes.style15 -> R.layout.tags_water_marker_user_style15
            StickerTypes.style16 -> R.layout.tags_water_marker_user_style16
            StickerTypes.style17 -> R.layout.tags_water_marker_user_style17
            StickerTypes.style18 -> R.layout.tags_water_marker_user_style18
            StickerTypes.style19 -> R.layout.tags_water_marker_user_style19
            StickerTypes.style20 -> R.layout.tags_water_marker_user_style20
            StickerTypes.style21 -> R.layout.tags_water_marker_user_style21
           else -> R.layout.tags_water_marker_user_style6
        }
    }

    override fun onBindItem(vh: ItemViewHolder, data: LocationStickerData, position: Int) {
        // The background is cleared only for the "sticker_library" source; other sources keep the
        // layout's background.
        if (stickerSource == "sticker_library") {
            vh.convertView.background = null
        }
        val textContainer = vh.getView<View>(R.id.textContainer)
        val ivContent = vh.getView<ImageView>(R.id.imgCover)
        val progress = vh.getView<ProgressBar>(R.id.progress)

        // The image is kept opposite to the progress bar, so a view still showing a download
        // spinner does not also show its cover.
        if (progress.visibility == View.VISIBLE) {
            ivContent.hide()
        } else {
            ivContent.show()
        }
        textContainer.hide()

        /**
         * 选中状态
         */
        updateSelectedState(vh, position)

        /**
         * 设置大小
         */
        applyLayoutSize(vh, vh.convertView.layoutParams)

        /**
         * 设置点击事件
         */
        setClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View?, item: Any?, pos: Int) {
               // Non-LocationStickerData items are ignored, and the constructor's noteType is
               // passed through unchanged.
               if( item is LocationStickerData){
                  applyFont(item,noteType)
               }
            }
        })

    }

    /**
     * 更新选中状态
     */
    private fun updateSelectedState(holder: ItemViewHolder, position: Int) {
        // False whenever selectedIndex is null; otherwise true only for the position that
        // getIndex() reports.
        val selected = selectedIndex != null && selectedIndex.getIndex() == position
        val selectedView: View? = holder.getView<View>(R.id.selectCoverView)
        // The select cover is optional in some layouts, so a missing view is skipped.
        selectedView?.let {
            it.setSelected(selected)
        }
    }

    /**
     * 设置item的宽度和高度
     */
    private fun applyLayoutSize(holder: ItemViewHolder, params: ViewGroup.LayoutParams) {
        val textContainer = holder.convertView.findViewById<View>(R.id.textContainer)
        // Scaling shrinks only the drawn text container and leaves its measured layout size
        // unchanged.
        textContainer.scaleY = 0.75f
        textContainer.scaleX = 0.75f
        // Uses the system display metrics, not the item's context. At density 2.0, 68dp becomes
        // 136 px for both width and height.
        params.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68f, Resources.getSystem().displayMetrics).toInt()
        params.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68f, Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * 应用字体，判断是否需要下载字体
     */
    private fun applyFont(data: LocationStickerData,noteType: NoteType) {
        val font = data.font
        if (font != null) {
            val url = font.url
            // State 0 and any value other than 1 or -1 both emit at once, while 1 leaves the tap
            // with no effect.
            val fontState = FontDownloader.getFontState(url)
            when (fontState) {
                0 -> {
                    emitAction(data,noteType)
                }

                1 -> {
                    //do nothing
                }

                -1 -> {
                    // 本地没有字体，先下载
                    downloadFont(data)
                }

                else -> {
                    emitAction(data,noteType)
                }
            }
        } else {
            // A sticker without a font emits right away, and loadTypeface then stores null for its
            // type.
            emitAction(data,noteType)
        }
    }

    /**
     * 下载贴纸里面的字体
     */
    private fun downloadFont(sticker: LocationStickerData) {
        // Returns without showing progress when either the font or its url is null.
        val font = sticker.font ?: return
        val fontUrl = font.url ?: return
        showDownloadState(true)
        // A missing md5 is passed as an empty string. Completion and error only restore the image,
        // and neither one emits the sticker.
        FontDownloader.download(mContext, fontUrl, sticker.font?.md5 ?: "", object : DownloadListener {
            override fun onComplete(path: String?) {
                showDownloadState(false)
            }

            override fun onError(msg: String?) {
                showDownloadState(false)
            }

            override fun onProgress(progress: Int) {
            }

        })
    }

    /**
     * 加载字体文件
     */
    private fun loadTypeface(data: LocationStickerData) {
        val font = data.font
        val url = font?.url
        val typeface = if (font != null && url != null) {
            val file = FontDownloader.getFontFile(url);
            FontCache.getTypefaceFromFile(file.name, file.absolutePath)
        } else {
            null
        }
        // The put happens even when typeface is null, which overwrites any earlier entry for that
        // sticker type.
        fontMap.put(data.stickerType, typeface)
    }

    /**
     * 根据状态显示进度条
     */
    private fun showDownloadState(isDownloading: Boolean) {
        // Uses the inherited viewHolder, not the holder passed to onBindItem, so it acts on
        // whatever view that field refers to when the callback runs.
        val progress = viewHolder.getView<ProgressBar>(R.id.progress)
        val ivContent = viewHolder.getView<ImageView>(R.id.imgCover)
        if (isDownloading) {
            ivContent.hide()
            progress.show()
        } else {
            ivContent.show()
            progress.hide()
        }
    }

    /**
     * 通过 action 发送
     */
    private fun emitAction(data: LocationStickerData,noteType: NoteType) {
        // fontMap is updated before onNext, so a subscriber that calls getTypeface on receipt
        // already sees the new font.
        loadTypeface(data)
        action.onNext(StickerActionFactory.create(viewHolder.context, data))
    }


}

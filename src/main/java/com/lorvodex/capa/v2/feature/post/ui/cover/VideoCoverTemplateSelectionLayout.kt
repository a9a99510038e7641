/*
 * Shows cover templates in a horizontal list and, when one is tapped, clears the current texts and
 * pushes the template's titles, texts and image stickers onto the canvas. Templates arrive through
 * the listener methods setTemplates and refreshTemplates, and the loader is built with this layout
 * passed in for both of its first two arguments. All outgoing events go through eventCallbacks, so
 * setEventSendAction must be called before taps have any effect. That same call also pushes the
 * video ratio to the loader on the UI thread.
 */
package com.lorvodex.capa.v2.feature.post.ui.cover

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.editor.feature.cover.event.TemplateChanged
import com.lorvodex.capa.editor.feature.cover.event.TextClearEvent
import com.lorvodex.capa.editor.feature.cover.event.TextDataUpdate
import app.caption.model.AddStickerEvent
import capa.videoedit.text.addtext.stroke.TextStyleBean
import app.capa.commons2.NetworkState
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.CoverTemplateBean
import com.lorvodex.capa.lib.bean.ImageSticker
import com.lorvodex.capa.lib.bean.Text
import com.lorvodex.capa.lib.bean.Title
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import app.capa.download.TemplateDataDownloader
import app.capa.download.TemplateDataLoader
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TemplateSelectionAdapter
import app.capa.download.TemplateSelectionContract
import com.lorvodex.capa.lib.newcapa.videoedit.editor.page.EditorPage
import app.capa.videoedit.preview.BaseCanvasLayout
import com.lorvodex.capa.lib.newcapa.videoedit.v2.proxy.IEditUICoverProxy
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean
import app.sticker.effect.StickerConstants
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import xy.utils.device.DisplayUtils
import ui.toast.ToastUtils

class VideoCoverTemplateSelectionLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCanvasLayout(context, attr, defStyleAttr), TemplateSelectionContract.TemplateSelectionListener {

    override val editorPageType: EditorPage.TextPageType = EditorPage.TextPageType.TEXT
    private var selectListener: ((Boolean) -> Unit)? = null
    /**
     * Stays null until setEventSendAction is called. Every emission uses safe calls, so clearing,
     * adding and template-change events are silently dropped until then.
     */
    private var eventCallbacks: TemplateEventCallbacks? = null
    /**
     * One downloader instance is shared by both the adapter and the loader.
     */
    private val templateDataDownloader = TemplateDataDownloader()

    interface TemplateEventCallbacks {
        val getRatioAction: () -> Float
        val textClearAction: (TextClearEvent) -> Unit
        val textViewAddAction: (AddStickerEvent) -> Unit
        val textDataUpdateAction: (TextDataUpdate) -> Unit
        val templateChanged: (TemplateChanged) -> Unit
    }

    /**
     * Starts with an empty list, which setTemplates fills. The click handler indexes these items
     * directly.
     */
    private val templateSelectionAdapter: TemplateSelectionAdapter by lazy {
        TemplateSelectionAdapter(arrayListOf(), templateDataDownloader)
    }

    /**
     * In this file the loader is referenced only inside updateRatio, so that is where the lazy
     * creation happens.
     */
    private val templateDataLoader by lazy {
        TemplateDataLoader(this@VideoCoverTemplateSelectionLayout, this@VideoCoverTemplateSelectionLayout, templateDataDownloader)
    }

    /**
     * Resolved once from the context. If it is null, the readiness check in applyTemplate does not
     * block, and updateVideoTextModel does nothing.
     */
    private val uiProxy: IEditUICoverProxy? by lazy {
        getEditCommandHandler(context)
    }

    /**
     * 清空Texts
     */
    private fun clearTexts() {
        eventCallbacks?.textClearAction?.invoke(TextClearEvent())
    }

    /**
     * 更新视频比例
     */
    private fun updateRatio() {
        // The ratio callback is invoked on the UI thread. If no callbacks are set, the ratio falls
        // back to 0.75.
        NetworkState.runOnUiThread(Runnable {
            templateDataLoader.setRatio(eventCallbacks?.getRatioAction?.invoke() ?: .75f)
        })
    }

    /**
     * [CapaPasterBaseModel] 附属StickerImage的属性
     */
    private fun CapaPasterBaseModel.applyStickerAttributes(sticker: ImageSticker) {
        //属性
        pasterRotation = sticker.angle ?: 0f
        // A null pos leaves the three position fields at their existing values.
        sticker.pos?.let {
            pasterInitialPositionByRatioX = it.x
            pasterInitialPositionByRatioY = it.y
            pasterInitialPositionByRatioW = it.w
        }
        // A missing floor becomes level 0, and a missing disableFloor becomes false.
        pasterLevel = sticker.floor ?: 0
        disablePasterLevel = sticker.disableFloor ?: false
        pasterImagePath = sticker.imageLocal
        stickerType = StickerConstants.NEPTUNE_TYPE
    }

    /**
     * [CapaPasterBaseModel] 附属Title的属性
     */
    private fun CapaPasterBaseModel.applyTitleAttributes(title: Title) {
        //属性
        pasterRotation = title.angle ?: 0f
        // As with stickers, a null pos leaves the position fields untouched. Titles set no
        // disable-level flag or image path.
        title.pos?.let {
            pasterInitialPositionByRatioX = it.x
            pasterInitialPositionByRatioY = it.y
            pasterInitialPositionByRatioW = it.w
        }
        pasterLevel = title.floor ?: 0
    }

    /**
     * 加载模版 StickImage部分 [imageStickers]
     */
    private fun addImageStickers(imageStickers: List<ImageSticker>) {
        imageStickers.forEach {
            // Stickers without an id are skipped. Each remaining sticker becomes a new model
            // dispatched on its own.
            if (it.id == null) return@forEach
            val item = CapaPasterStickerModel()
            //属性
            item.applyStickerAttributes(it)
            //发送事件
            item.dispatchSticker()
        }
    }

    /**
     * 添加模版至画布 [pos]
     */
    private fun applyTemplate(pos: Int) {
        // Only an explicit false blocks here, while a null proxy lets the template through.
        // Because onTemplateClicked clears the texts first, a blocked tap still leaves the canvas
        // without its texts.
        if (uiProxy?.isReady() == false) {
            ToastUtils.showNormalCenterRes(R.string.capa_float_clip_add_error_toast)
            return
        }
        // The position must be a valid index, or the lookup throws.
        val template = templateSelectionAdapter.items[pos]

        // Titles go first, then texts, then image stickers, so their add events are emitted in
        // that order.
        template.titles?.let { addTitles(it) }
        template.texts?.let { addTexts(it) }
        template.imageStickers?.let { addImageStickers(it) }
        // The template-change event is sent only when the template has an id, and only after all
        // its items are dispatched.
        template.templateId?.let {
            eventCallbacks?.templateChanged?.invoke(TemplateChanged(it))
        }
    }

    /**
     * 加载模版 Text部分 [texts]
     */
    private fun addTexts(texts: List<Text>) {
        texts.forEach {
            if (it.id == null) return@forEach
            // Entries without an id, or with a null or empty default text, are skipped.
            if (it.defaultText.isNullOrEmpty()) return@forEach
            //起始时间为当前播放位置
            val currentPosition = getRenderProxy(context)?.currentPosition ?: 0L
            val textModel = CapaVideoTextModel()
            textModel.set(it.id!!.toInt(), fontFace = it.fontLocal, text = it.defaultText, startTime = currentPosition, endTime = currentPosition + 3000L, isVideoTitleType = false, defaultInputTextName = it.defaultText)
            // Missing colours become empty strings and missing offsets or widths become 0f. The
            // selector is always empty.
            val textStrokeBean = TextStrokeBean(
                strokeBgColor = it.backgroundColor ?: "",
                shadowColor = it.shadowColor ?: "",
                shadowOffsetX = it.shadowOffset?.x ?: 0f,
                shadowOffsetY = it.shadowOffset?.y ?: 0f,
                borderColor = it.borderColor ?: "",
                borderWidth = it.borderWidth ?: 0f,
                textColor = it.fontColor ?: "",
                selector = "")
            textModel.textStyleBean = TextStyleBean(it.fontLocal, textStrokeBean, it.fontColor ?: "")
            //属性
            textModel.pasterRotation = it.angle ?: 0f
            it.pos?.let { pos ->
                textModel.pasterInitialPositionByRatioW = pos.w
                textModel.pasterInitialPositionByRatioX = pos.x
                textModel.pasterInitialPositionByRatioY = pos.y
            }
            textModel.pasterLevel = it.floor ?: 0
            textModel.dispatchSticker()
        }
    }

    /**
     * 加载模版 Title部分 [titles]
     */
    private fun addTitles(titles: List<Title>) {
        titles.forEach {
            if (it.id == null) return@forEach
            if (it.defaultText.isNullOrEmpty()) return@forEach
            //起始时间为当前播放位置
            val currentPosition = getRenderProxy(context)?.currentPosition ?: 0L
            val textModel = CapaVideoTextModel()
            // Same timing rules as addTexts, but isVideoTitleType is true. The title's rotation,
            // position and level are applied afterwards.
            textModel.set(it.id!!.toInt(), fontFace = it.fontLocal, text = it.defaultText, startTime = currentPosition, endTime = currentPosition + 3000L, isVideoTitleType = true, defaultInputTextName = it.defaultText)
            textModel.applyTitleAttributes(it)
            textModel.dispatchSticker()
        }
    }

    /**
     * 模版点击方法
     */
    private fun onTemplateClicked(pos: Int) {
        // 清空已有文字
        clearTexts()
        // 应用所选模板
        applyTemplate(pos)
    }

    /**
     * [CapaPasterBaseModel] 发送通知至textView
     */
    private fun CapaPasterBaseModel.dispatchSticker() {
        // Each model produces two events: a data update, then an add request. The add request has
        // upload turned off and selects the model for input.
        eventCallbacks?.textDataUpdateAction?.invoke(TextDataUpdate(true, this))
        eventCallbacks?.textViewAddAction?.invoke(AddStickerEvent(this, true, needUpload = false, selectForInput = true))
    }

    /**
     * A single shared decoration adds 4 dp on the left, right and bottom of each item and leaves
     * the top untouched.
     */
    object SpaceItemDecoration: RecyclerView.ItemDecoration() {
        /**
         * Converted once, when the object is first initialised.
         */
        private val WIDTH_NORMAL = DisplayUtils.dp(4f)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = WIDTH_NORMAL
            outRect.right = WIDTH_NORMAL
            outRect.bottom = WIDTH_NORMAL
        }
    }

    /**
     * 刷新[UI]数据
     */
    override fun refreshTemplates() {
        templateSelectionAdapter.notifyChanged()
    }

    override fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The RecyclerView with this id must exist in the inflated layout, or these calls throw.
        findViewById<RecyclerView>(R.id.video_cover_text_rv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.video_cover_text_rv).adapter = templateSelectionAdapter
        findViewById<RecyclerView>(R.id.video_cover_text_rv).addItemDecoration(SpaceItemDecoration)
        // The adapter position is passed straight to applyTemplate as an index into the adapter's
        // items.
        templateSelectionAdapter.setItemClickListener { position ->
            onTemplateClicked(position)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.capa_layout_video_cover_text
    }

    /**
     * The data and the ratio are both set before a single notify, so the list redraws once with
     * consistent values.
     */
    override fun setTemplates(list: List<CoverTemplateBean>, ratio: TemplateSelectionAdapter.Ratio) {
        templateSelectionAdapter.setData(list)
        templateSelectionAdapter.setRatio(ratio)
        templateSelectionAdapter.notifyChanged()
    }

    fun notifySelectFalse() {
        // Only ever reports false.
        selectListener?.invoke(false)
    }

    fun setEventSendAction(eventSend: TemplateEventCallbacks) {
        // Assigned before updateRatio, because the ratio callback is read from eventCallbacks.
        this.eventCallbacks = eventSend
        updateRatio()
    }

    fun setSelectListener(onSelect: (Boolean) -> Unit) {
        this.selectListener = onSelect
    }

    fun updateVideoTextModel(videoTextModel: CapaVideoTextModel) {
        // Forwards to the UI proxy. Does nothing when the proxy is null.
        uiProxy?.updateText(videoTextModel)
    }

}

/*
 * Holds the editable state of one text sticker on a video: its main and sub-title texts, style id,
 * font, stroke and color, timing, scale and placement, built on the paster base model. Style and
 * stroke edits are published through two LiveData fields. style receives each raw style id.
 * strokeBeanLiveData receives a StrokeBeanEvent whose code tells which update ran: 0 font, 1
 * stroke style, 2 color, 3 clear, 4 whole bean. The textStyleBean is created lazily by the first
 * update call. A tap test picks which title key is being edited, and the current-text accessors
 * then read and write that key.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.characters

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.capa.download.PasterAdjuster
import app.capa.download.SubTitleStyleConfig
import app.capa.download.TitleStyleMapper
import app.capa.textedit.widget.CaptionTextBuilder
import com.lorvodex.capa.app.draft.db.PathUtils
import xy.utils.device.StringUtils
import capa.videoedit.text.addtext.stroke.StrokeBeanEvent
import capa.videoedit.text.addtext.stroke.TextStyleBean
import com.lorvodex.capa.v2.components.characters.view.CapaBaseStyleView
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBeanV2
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

open class CapaVideoTextModel : CapaPasterBaseModel() {

    var textStyleBean: TextStyleBean? = null       // 每一个文字model持有各自的StrokeBean

    /**
     * Resets through the setter, so observers of style also receive -1.
     */
    private fun clearTitleStyle() {
        this.styleId = -1
    }

    /**
     * Creates the bean only once; for a title-type model that first creation also drops the style
     * id to -1.
     */
    private fun initTextStyleBean() {
        if (this.textStyleBean == null) {
            this.textStyleBean = TextStyleBean()
            if (this.isVideoTitleType) {
                clearTitleStyle()
            }
        }
    }

    fun cleanStrokeStyle() {
        // Posts a null bean with code 3, telling observers to drop stroke styling; textStyleBean
        // itself is left unchanged.
        this.strokeBeanLiveData.postValue(StrokeBeanEvent(null, 3))
    }

    /**
     * The setter stores and posts the raw id; the getter swaps in TitleStyleMapper's mapped id,
     * but only for non-title models. So every reader, including isSubTitleType and hasEditText,
     * sees the mapped value on captions.
     */
    var styleId: Int = -1
        set(value) {

            field = value
            this.style.postValue(field)
        }
        get() {
            return if (!this.isVideoTitleType && TitleStyleMapper.hasMappedStyleId(field))
                TitleStyleMapper.getMappedStyleId(field) else field
        }
    var textFontId: Int = -1
    /**
     * Receives every styleId assignment via postValue, so observers are notified later on the main
     * thread and may see only the last of quick successive values.
     */
    @Transient
    val style = MutableLiveData<Int>()
    var position: Rect?=null
    @Transient
    var isAttachedContainer: Boolean = false
    @Transient
    var strokeBeanLiveData = MutableLiveData<StrokeBeanEvent>() // 每个文字变化都能被监听到

    var defaultInputTextName: String = ""
    var isVideoTitleType: Boolean = false

    var contentRectMap: MutableMap<String, RectF> = mutableMapOf()  //存储子标题key的显示位置区域
    /**
     * Always holds a "main_title" entry mirrored from text; sub-title keys such as "sub_title" are
     * added by setSubTitleDefault or setCurStyleText.
     */
    var contentTextMap: MutableMap<String, String> = mutableMapOf(
            "main_title" to "")    //text map
    /**
     * Every assignment also rewrites contentTextMap["main_title"], keeping the two in step.
     */
    var text: String = ""

        set(value) {
            field = value
            this.contentTextMap["main_title"] = value
        }


    /**
     * Key into contentTextMap and contentRectMap for the title last tapped; it changes only when
     * setSubTitleClickStatus finds a hit.
     */
    var clickTitleIndex = "main_title"
    var isCaptionType: Boolean = false
    var isBottomPosition: Boolean = true
    var isSelect: Boolean = false
    var maxLine: Int = 2
    var isClickSubTitleRegion = false       //是否点击子标题区域

    /**
     * Stored as given but passed through PathUtils.resolvePath on every read, so a read may differ
     * from what was assigned.
     */
    var fontFace: String = ""
        get() {
            return PathUtils.resolvePath(field)
        }

    var mainAnimType: Int? = 1
    var secondAnimType: Int? = 0

    @Transient
    var autoScale: Float = 1.0f

    var forceScaleTitleSize: Float = 1f
    var adjustResult: PasterAdjuster.AdjustResult? = null

    /**
     * A negative value means unset, and the first read copies autoScale into the field for good.
     * Example: with the field at -1 and autoScale 0.8, reads return 0.8 even if autoScale changes
     * later.
     */
    var scale: Float = -1f
        get() {
            if (field < 0) {
                field = autoScale
            }
            return field
        }


    @Transient
    var viewId: Int = -1

    @Transient
    var floayLayoutHeight: Int = 0     //floaylayout高度

    @Transient
    var calcMaxLines: Int = 99

    /**
     * Assigns through the property setters, so styleId posts to style and text fills the
     * main_title entry; a null isVideoTitleType becomes false.
     */
    fun set(
            styleId: Int,
            textFontId: Int = -1,
            fontFace: String,
            text: String,
            startTime: Long,
            endTime: Long,
            isVideoTitleType: Boolean? = false,
            defaultInputTextName: String
    ) {
        this.styleId = styleId
        this.textFontId = textFontId
        this.fontFace = fontFace
        this.text = text
        this.startTime = startTime
        this.endTime = endTime
        this.isVideoTitleType = isVideoTitleType ?: false
        this.defaultInputTextName = defaultInputTextName
    }

    fun updateStrokeStyle(strokeBean: TextStrokeBeanV2) {

    }

    /**
     * Each update method below ensures the bean exists, changes it in place and posts it with its
     * own event code.
     */
    fun updateFont(fontPath: String) {
        initTextStyleBean()

        this.textStyleBean?.let {
            it.fontPath = fontPath     //字体资源
            strokeBeanLiveData.postValue(StrokeBeanEvent(it, 0))
        }
    }

    fun updateTextColor(textColor: String) {
        initTextStyleBean()

        this.textStyleBean?.let {
            it.textColor = textColor   //基础颜色
            // Keeps the stroke bean's color equal to the base color when a stroke bean exists.
            it.strokeBean?.textColor = textColor
            strokeBeanLiveData.postValue(StrokeBeanEvent(it, 2))
        }
    }

    /**
     * Stores a clone of the stroke bean, then adopts the stroke's color as the base color when it
     * has one.
     */
    fun updateStrokeStyle(strokeBean: TextStrokeBean, styleId: String = "") {
        initTextStyleBean()
        this.textStyleBean?.let {
            it.styleId = styleId   //样式id
            it.strokeBean = strokeBean.clone()   //描边信息
            val colors = it.strokeBean
            if (colors != null && colors.textColor != null)
                it.textColor = colors.textColor!!   //基础颜色
            strokeBeanLiveData.postValue(StrokeBeanEvent(it, 1))
        }

    }

    fun updateTextStyleBean(
            textColor: String,
            fontPath: String,
            strokeBean: TextStrokeBean) {
        initTextStyleBean()

        this.textStyleBean?.let {
            it.textColor = textColor   //基础颜色
            it.fontPath = fontPath     //字体资源
            // Stored without cloning, so this model and the caller share the same stroke object.
            it.strokeBean = strokeBean                 //描边信息
            strokeBeanLiveData.postValue(StrokeBeanEvent(it, 4))
        }
    }

    /**
     * Changes only these fields; textStyleBean is untouched and no stroke event is posted, though
     * the styleId setter still posts to style.
     */
    fun updateStyle(id: Int, fontPath: String, defaultInputTextName: String) {
        this.fontFace = fontPath
        this.styleId = id
        this.defaultInputTextName = defaultInputTextName
    }

    /**
     * clone sets pasterViewId to -1; this variant puts the original id back so the copy stays tied
     * to the same view.
     */
    override fun cloneWithId(): CapaPasterBaseModel {
        val clone = clone();
        clone.pasterViewId = this.pasterViewId
        return clone
    }

    //与target相比是否有修改
    fun hasEditText(target: CapaVideoTextModel?): Boolean {
        // A null target counts as a change. Reading scale fills it from autoScale if unset.
        // pasterPosition counts only when this model has one.
        if (target == null) return true
        if (styleId != target.styleId) return true
        if (textStyleBean?.fontPath != target.textStyleBean?.fontPath) return true
        if (textStyleBean?.textColor != target.textStyleBean?.textColor) return true
        if (scale != target.scale) return true
        val pasterPosition = this.pasterPosition
        if (pasterPosition != null && pasterPosition != target.pasterPosition) return true
        if (text != target.text) return true
        return startTime != target.startTime || endTime != target.endTime
    }

    /**
     * True only when the style is a sub-title style and the last tap landed inside a sub-title
     * region.
     */
    fun isModelClickSubTitle() = isSubTitleType && isClickSubTitleRegion

    //当前标题文字
    fun getCurStyleText(): String {
        return if (isModelClickSubTitle()) contentTextMap[clickTitleIndex] ?: "" else text
    }

    /**
     * Writes to the tapped sub-title key, or goes through text so main_title stays mirrored.
     */
    fun setCurStyleText(text: String) {
        if (isModelClickSubTitle()) {
            contentTextMap[clickTitleIndex] = text
        } else {
            this.text = text
        }
    }

    //当前标题key
    fun getCurTitleKind(): String {
        return if (isModelClickSubTitle()) clickTitleIndex else "main_title"
    }

    /**
     * Reads the mapped styleId, so a non-title model counts by its mapped id.
     */
    val isSubTitleType get() = styleId == 13 || styleId == 14 || styleId == 15

    fun setSubTitleDefault(styleId: Int) {
        val defaultSubTitleContent = SubTitleStyleConfig.getDefaultSubTitleContent(styleId)
        // Replaces any existing "sub_title" entry with the style's default content looked up as a
        // string.
        contentTextMap["sub_title"] = StringUtils.getString(defaultSubTitleContent)
    }

    /**
     * Resets the flag on every call, so a miss clears an earlier hit while clickTitleIndex keeps
     * its last value. The casts expect the view's first child to be a ViewGroup whose children are
     * all CapaBaseStyleView.
     */
    fun setSubTitleClickStatus(view: CaptionTextBuilder, x: Float, y: Float): Boolean {
        isClickSubTitleRegion = false
        if (!isSubTitleType) return isClickSubTitleRegion
        else {
            val rootView = view.getChildAt(0) as ViewGroup
            for (i in 0 until rootView.childCount) {
                val subView = rootView.getChildAt(i) as CapaBaseStyleView
                if (subView.isTitleVisible()) {
                    val subRect = RectF()
                    // Children without a stored rect are skipped.
                    val rect = contentRectMap[subView.titleKind] ?: continue
                    subRect.set(rect)
                    val center = subRect.centerX() to subRect.centerY()
                    // Rotation is zeroed while the matrix maps the rect, so only scale and
                    // translation apply, and is restored right after.
                    val orgMatrixRotation = view.rotation
                    view.rotation -= orgMatrixRotation   //重置rotation信息
                    view.matrix.mapRect(subRect)
                    view.rotation += orgMatrixRotation   //设置rotation回去
                    // Recenters the mapped rect on the stored rect's center, leaving only the size
                    // change. Example: stored (0,0,100,40) under a 2x scale becomes
                    // (-50,-20,150,60), so a tap at (140,50) hits.
                    subRect.offset(center.first - subRect.centerX(), center.second - subRect.centerY())
                    // The first visible child containing the tap wins; later children are not
                    // checked.
                    if (subRect.contains(x, y)) {
                        clickTitleIndex = subView.titleKind
                        isClickSubTitleRegion = true
                        return true
                    }
                }
            }
            return isClickSubTitleRegion
        }
    }

    /**
     * Builds a new model through set, then copies placement, paster and style fields; the copy
     * sits one pasterLevel above the original and has no view id.
     */
    override fun clone(): CapaVideoTextModel {

        val model = CapaVideoTextModel()
        model.set(
                styleId,
                textFontId,
                fontFace,
                text,
                this@CapaVideoTextModel.startTime,
                this@CapaVideoTextModel.endTime,
                isVideoTitleType,
                defaultInputTextName)
        return model.apply {
            pasterClipFloor = this@CapaVideoTextModel.pasterClipFloor
            pasterRotation = this@CapaVideoTextModel.pasterRotation
            // This Rect object is shared with the original, while pasterPosition below gets its
            // own copy.
            position = this@CapaVideoTextModel.position
            isVideoTitleType = this@CapaVideoTextModel.isVideoTitleType
            maxLine = this@CapaVideoTextModel.maxLine
            // Reading the original's scale fills it from autoScale if still unset, so the copy
            // gets a concrete value.
            scale = this@CapaVideoTextModel.scale
            text = this@CapaVideoTextModel.text
            // The map is copied, so the clone and this model each hold their own map. Setting
            // text on either one writes "main_title" into its own map only.
            contentTextMap = this@CapaVideoTextModel.contentTextMap.toMutableMap()
            pasterLevel = this@CapaVideoTextModel.pasterLevel + 1
            pasterImagePath = this@CapaVideoTextModel.pasterImagePath
            pasterScale = this@CapaVideoTextModel.pasterScale
            if (this@CapaVideoTextModel.pasterPosition != null) {
                pasterPosition = Rect(this@CapaVideoTextModel.pasterPosition)
            }
            pasterImageBitmap = if (this@CapaVideoTextModel.pasterImageBitmap != null) {
                this@CapaVideoTextModel.pasterImageBitmap?.let {
                    Bitmap.createBitmap(it)
                }
            } else {
                null
            }
            pasterViewId = -1
            isBottomPosition = this@CapaVideoTextModel.isBottomPosition
            // The style bean is copied through its own clone; the new model has fresh LiveData
            // fields, so the original's observers see none of its edits.
            textStyleBean = this@CapaVideoTextModel.textStyleBean?.clone()
        }
    }

}

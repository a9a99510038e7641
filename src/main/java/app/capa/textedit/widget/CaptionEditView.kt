/*
 * Caption sticker view that keeps its CaptionStickerModel and the latest player time, and writes
 * the model's line for that time into the child tagged main_title. Binding a model registers this
 * view on it through a soft reference and reapplies the stored time, so a time set before the
 * model arrived still shows.
 */
package app.capa.textedit.widget

import android.content.Context
import android.util.AttributeSet
import capa.videoedit.caption.CaptionStickerModel
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.v2.components.characters.view.CapaBaseStyleView
import java.lang.ref.SoftReference

/**
 * 字幕贴纸：显示视频当前时间所在的那一句字幕（captionList 里起止时间包含该时间的一句）
 */
class CaptionEditView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CaptionTextBuilder(context, attrs, defStyleAttr, R.layout.capa_layout_style_default) {

    private var captionModel: CaptionStickerModel? = null
    private var time = 0L

    /** Shows [model]'s lines, in its text colour. */
    fun setCaptionModel(model: CaptionStickerModel) {
        captionModel = model
        model.captionView = SoftReference(this)
        super.bindModel(model, false)
        setTime(time)
    }

    /** Shows the line said at [timeMs] of the video (none between lines). */
    fun setTime(timeMs: Long) {
        time = timeMs
        val model = captionModel ?: return
        val line = findViewWithTag<CapaBaseStyleView>("main_title") ?: return
        line.text = model.getTextAt(timeMs)
    }

    /**
     * Caption models go through setCaptionModel to get the time-driven line, while other text
     * models bind as plain styles.
     */
    override fun bindModel(model: CapaVideoTextModel, isFromCompile: Boolean) {
        if (model is CaptionStickerModel) setCaptionModel(model) else super.bindModel(model, isFromCompile)
    }
}

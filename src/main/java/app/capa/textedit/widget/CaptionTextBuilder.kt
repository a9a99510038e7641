package app.capa.textedit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.v2.components.characters.view.CapaBaseStyleView
import xy.utils.device.ColorParser

/**
 * 文字贴纸：按样式布局（VideoTitleStyleFactory）显示主标题、子标题。The layout's root holds one
 * CapaBaseStyleView per title kind.
 */
open class CaptionTextBuilder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        layoutRes: Int = R.layout.capa_layout_style_default
) : BaseStickerView(context, attrs, defStyleAttr) {

    init {
        if (layoutRes != 0) setView(LayoutInflater.from(context).inflate(layoutRes, this, false))
    }

    /** Space between this sticker's edges and its style content (the text with its stroke). */
    val offsetLeft: Int get() = content()?.left ?: 0
    val offsetTop: Int get() = content()?.top ?: 0
    val offsetRight: Int get() = content()?.let { width - it.right } ?: 0
    val offsetBottom: Int get() = content()?.let { height - it.bottom } ?: 0

    /**
     * Shows [model]'s words: each title view its title's text (the main title the model's text, else
     * its style's default words), in the model's text colour when it has one.
     */
    open fun bindModel(model: CapaVideoTextModel, isFromCompile: Boolean = false) {
        val color = model.textStyleBean?.textColor.orEmpty()
        styleViews(content()).forEach { view ->
            val text = if (view.titleKind == "main_title") model.text else model.contentTextMap[view.titleKind]
            view.text = text.orEmpty().ifEmpty { if (view.titleKind == "main_title") model.defaultInputTextName else "" }
            if (color.isNotEmpty()) view.setTextColor(ColorParser.parseColor(color, view.currentTextColor))
        }
    }

    private fun styleViews(view: View?): List<CapaBaseStyleView> = when (view) {
        is CapaBaseStyleView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { styleViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null
}

package app.capa.textedit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lorvodex.capa.lib.R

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

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null
}

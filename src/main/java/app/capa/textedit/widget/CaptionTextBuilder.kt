package app.capa.textedit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
}

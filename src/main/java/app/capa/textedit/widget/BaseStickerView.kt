package app.capa.textedit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 贴纸容器：持有一个内容view（文字样式、标签），随贴纸一起移动、缩放、旋转
 */
abstract class BaseStickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The sticker's content: it replaces any earlier one and is its first child. */
    fun setView(view: View) {
        removeAllViews()
        addView(view)
    }
}

/*
 * A FrameLayout card whose content comes from simple_video_card_layout, usable from code or XML.
 */
package app.cards.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvodex.top.ui.R

// 加载 simple_video_card_layout 布局的卡片 View
class SimpleVideoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Passing true attaches the inflated views directly as children of this card.
     */
    init {
        // 引入布局文件
        LayoutInflater.from(context).inflate(R.layout.simple_video_card_layout, this, true)
    }
}

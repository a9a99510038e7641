package com.lorvodex.capa.v2.components.characters.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 一个标题（主标题、子标题）的文字view；布局里以 android:tag 标出它显示的标题 key
 */
open class CapaBaseStyleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The title key of the text model ("main_title", "sub_title") this view shows. */
    val titleKind: String
        get() = tag as? String ?: "main_title"

    /** A title shows when the view is visible and has text. */
    fun isTitleVisible(): Boolean = visibility == VISIBLE && !text.isNullOrEmpty()
}

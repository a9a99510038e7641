package com.lorvodex.capa.v2.feature.videoedit.modules.canvas

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A tab of the canvas panel (background, ratio): toggled on shows it selected, cleared shows it off. */
class CanvasTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun toggle() {
        isSelected = !isSelected
    }

    fun isToggled(): Boolean = isSelected

    fun clear() {
        isSelected = false
    }
}

package com.lorvodex.capa.lib.entrance.album.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The round pick mark on an album cell: filled when the cell is picked. */
class SelectableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun updateSelectedState(selected: Boolean, animate: Boolean) {
        isSelected = selected
        if (animate) {
            animate().scaleX(1f).scaleY(1f).setDuration(150).withStartAction { scaleX = 0.8f; scaleY = 0.8f }.start()
        }
    }
}

package com.lorvodex.capa.lib.capawidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One entrance of the camera's and the editor's tool bars: a labelled item with an on/off state
 * (the beauty switch opens and closes it).
 */
class CapaCameraTopItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    /** Turns the item on; [animate] gives a short pulse. */
    fun open(animate: Boolean) = setOn(true, animate)

    fun close(animate: Boolean) = setOn(false, animate)

    private fun setOn(on: Boolean, animate: Boolean) {
        isActivated = on
        if (animate) {
            animate().scaleX(1.15f).scaleY(1.15f).setDuration(100).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(100)
            }
        }
    }
}

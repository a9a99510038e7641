/*
 * A tab title that dims to 60% opacity while unselected and draws an underline in its text colour
 * while selected. check, uncheck and isChecked all go through the view's selected state, so a
 * selection from any source also shows the underline.
 */
package com.lorvodex.capacore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A panel's tab: its title, with a short line under it while the tab is selected.
 */
class CapaTextWithIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) 1f else 0.6f
        // Redraws so that onDraw adds or removes the underline.
        invalidate()
    }

    /** The tab's checked state is its selection. */
    fun check() {
        isSelected = true
    }

    fun uncheck() {
        isSelected = false
    }

    fun isChecked(): Boolean = isSelected

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            // The colour is read at draw time, so the underline follows changes to the text
            // colour, including state-list colours.
            indicatorPaint.color = currentTextColor
            // The underline spans a quarter of the width and is centred. Width 400 gives x 150 to
            // 250, and it is 2dp tall along the bottom edge.
            val half = width / 8f
            canvas.drawRect(width / 2f - half, height - 2 * resources.displayMetrics.density, width / 2f + half, height.toFloat(), indicatorPaint)
        }
    }
}

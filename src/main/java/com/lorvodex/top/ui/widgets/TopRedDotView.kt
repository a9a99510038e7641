package com.lorvodex.top.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.top.ui.R

/**
 * A red dot with a count on it, over a tab; no dot when there is nothing to count.
 */
class TopRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.red_view_red_dot_bg)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        textSize = 10f
        visibility = GONE
    }

    /** Shows the count (99+ above 99) on the dot, or hides the dot for 0 or less. */
    fun setRedDot(count: Int) {
        visibility = if (count > 0) VISIBLE else GONE
        text = if (count > 99) "99+" else count.toString()
    }
}

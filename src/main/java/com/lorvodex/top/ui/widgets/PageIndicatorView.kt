package com.lorvodex.top.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import xy.utils.device.DisplayUtils

/**
 * A row of dots for a pager's pages, at most maxCount of them; the dot of the selected page is
 * in the selected state (its drawable tells the two apart).
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun initIndicator(count: Int, maxCount: Int, @DrawableRes dotRes: Int) {
        removeAllViews()
        val margin = DisplayUtils.dpToPx(3f)
        repeat(minOf(count, maxCount)) {
            addView(ImageView(context).apply { setImageResource(dotRes) },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { setMargins(margin, 0, margin, 0) })
        }
        setSelectedPage(0)
    }

    /** Pages beyond the dots wrap round onto them. */
    fun setSelectedPage(position: Int) {
        if (childCount == 0) return
        val selected = position % childCount
        for (i in 0 until childCount) getChildAt(i).isSelected = i == selected
    }
}

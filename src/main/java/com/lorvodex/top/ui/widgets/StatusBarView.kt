package com.lorvodex.top.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util4.UiUtils

/**
 * A bar as tall as the system status bar, painted by its page to colour the area behind it.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), UiUtils.getStatusBarHeight(context))
    }
}

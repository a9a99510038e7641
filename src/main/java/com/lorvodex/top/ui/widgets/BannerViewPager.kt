package com.lorvodex.top.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A banner's pager: with auto scroll on it turns to the next page every [AUTO_SCROLL_MS] while it
 * is attached, going back to the first after the last.
 */
class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var autoScroll = true

    private val nextPage = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) currentItem = (currentItem + 1) % count
            postDelayed(this, AUTO_SCROLL_MS)
        }
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
        removeCallbacks(nextPage)
        if (autoScroll && isAttachedToWindow) postDelayed(nextPage, AUTO_SCROLL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) postDelayed(nextPage, AUTO_SCROLL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(nextPage)
        super.onDetachedFromWindow()
    }

    companion object {
        const val AUTO_SCROLL_MS = 3000L
    }
}

/*
 * Sets or hides the page-number label laid over the gallery's image pages, finding the label by id
 * on each call.
 */
package com.telnono.notedetail.v2.content.image.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.telnono.notedetail.R
import xy.utils.ext.hide

/**
 * 笔记详情页 图片画廊视图: the note's images as pages, with the page number over them.
 */
class ImageGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Expects the layout with imageNumberTextView already inflated into this view; otherwise the
     * lookup finds nothing.
     */
    fun setImageIndicatorText(text: String) {
        findViewById<TextView>(R.id.imageNumberTextView).text = text
    }

    fun hideImageIndicator() {
        findViewById<TextView>(R.id.imageNumberTextView).hide()
    }
}

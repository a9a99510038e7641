package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The cover editor's float panel: the sticker container over the cover and the buttons that put a
 * text on it.
 */
class ImageFloatContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewCache = HashMap<Int, View>()

    // Looks up a child view by id and memoizes the result.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { findViewById(id) } as T
}

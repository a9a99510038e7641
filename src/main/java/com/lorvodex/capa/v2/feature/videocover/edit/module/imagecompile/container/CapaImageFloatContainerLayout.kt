package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The stickers floating over the cover image. On the cover editor ([isCoverEdit]) a text keeps
 * [textSafeAreaTop] / [textSafeAreaBottom] clear of the cover's edges and a new one starts
 * [initOffsetY] below its place.
 */
class CapaImageFloatContainerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var initOffsetY: Int = 0
    var isCoverEdit: Boolean = false
    var textSafeAreaTop: Int = 0
    var textSafeAreaBottom: Int = 0
}

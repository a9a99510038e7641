package com.lorvodex.capa.lib.bean

import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoPaintBean

/**
 * The canvas backgrounds the server offers (GET of VideoBackgroundService), in named categories.
 */
class VideoBackgroundBean(val categories: List<Category>? = null) {

    class Category(val name: String = "", val items: List<Background> = emptyList())

    /** One background: [type] "color" with a colour [value], or an image at [path]. */
    data class Background(val type: String, val value: String, val path: String = "")

    companion object {
        /** With no canvas chosen, the clip shows the blurred video behind it. */
        @JvmStatic
        fun defaultBackground(): Background = Background(VideoPaintBean.TYPE_BLUR, VideoPaintBean.TYPE_BLUR)

        @JvmStatic
        fun fromPaintBean(paint: VideoPaintBean): Background = when (paint.type) {
            VideoPaintBean.TYPE_IMAGE -> Background(paint.type, paint.imgUrl, paint.imgPath)
            VideoPaintBean.TYPE_BLUR -> defaultBackground()
            else -> Background(VideoPaintBean.TYPE_COLOR, paint.bgColor)
        }
    }
}

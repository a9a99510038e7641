package com.lorvodex.capa.lib.newcapa.videoedit.data

/**
 * 画布: the canvas behind a video, a colour ([type] "color", [bgColor]), an image ("image",
 * [imgUrl] downloaded to [imgPath]) or the blurred video itself ("blur"), and its aspect [ratio]
 * (-1: the video's own).
 */
class VideoPaintBean {
    var type: String = ""
    var bgColor: String = ""
    var imgUrl: String = ""
    var imgPath: String = ""
    var ratio: Int = -1
    var isAiColor: Boolean = false
    var fullScreen: Boolean = false
    var fromDeepLink: Boolean = false

    val isBlurBg: Boolean
        get() = type == TYPE_BLUR

    /** What the canvas shows: the image file for an image canvas, else the colour. */
    val bgValue: String
        get() = if (type == TYPE_IMAGE) imgPath else bgColor

    companion object {
        const val TYPE_COLOR = "color"
        const val TYPE_IMAGE = "image"
        const val TYPE_BLUR = "blur"
    }
}

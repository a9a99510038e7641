package app.bgm

/**
 * The size (pixels) an image of a note is shown and posted at; the cover editor's render panel
 * sets it to its container's size unless it [isFixed].
 */
data class ImageScaleBean(var image_width: Int, var image_height: Int, var isFixed: Boolean = false)

package app.bgm

/**
 * The size (pixels) an image of a note is shown and posted at.
 */
data class ImageScaleBean(val image_width: Int, val image_height: Int)

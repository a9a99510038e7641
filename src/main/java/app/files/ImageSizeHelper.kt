package app.files

/**
 * Sizes of a note's images on screen.
 */
object ImageSizeHelper {

    /**
     * The height an image of the given width/height ratio takes at the target width, its ratio
     * held between ratioMin and ratioMax.
     */
    @JvmStatic
    fun getImageHeightByWidth(targetWidth: Int, ratio: Float, ratioMin: Float, ratioMax: Float): Int {
        return (targetWidth / ratio.coerceIn(ratioMin, ratioMax)).toInt()
    }
}

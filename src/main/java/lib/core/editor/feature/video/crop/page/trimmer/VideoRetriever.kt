package lib.core.editor.feature.video.crop.page.trimmer

/**
 * Fills a trimmer's strip with the video's thumbnails; [timePerPixel] is how many ms one px of
 * the strip stands for.
 */
interface VideoRetriever {
    fun timePerPixel(): Double

    fun startRetrieve()
}

package lib.core.editor.feature.video.crop.page.trimmer

/**
 * Told by a trimmer's thumbnail strip while it is scrolled ([position] in px) and once it stops.
 */
interface TrimmerListener {
    fun onScrollStart(position: Int)

    fun onScrollStop()
}

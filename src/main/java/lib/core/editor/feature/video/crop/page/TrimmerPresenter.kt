package lib.core.editor.feature.video.crop.page

/**
 * What a video trimmer asks of the page it crops for: the window's length and the clip's file
 * and start (ms), and where the user's scroll moved the crop start to.
 */
interface TrimmerPresenter {

    /** The length (ms) of the part the trimmer's window keeps. */
    val videoDuration: Long

    /** Where (ms) in the file the trimmer's thumbnails begin. */
    fun videoStartTime(): Long

    fun videoPath(): String

    /** [time] is the crop start from the trimmer's beginning, [absoluteTime] from the file's. */
    fun onCropScrollStart(time: Long, absoluteTime: Long, fromUser: Boolean)

    fun onCropScrollStop(time: Long, absoluteTime: Long, fromUser: Boolean)
}

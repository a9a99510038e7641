package lib.base.capa.edit.video.transform

/**
 * A view that shows a video and is told the video frame's size and rotation (degrees).
 */
interface ImageSaver {
    fun setVideoSize(width: Int, height: Int, rotation: Int)
}

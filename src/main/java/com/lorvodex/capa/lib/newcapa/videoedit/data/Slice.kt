package com.lorvodex.capa.lib.newcapa.videoedit.data

import app.capa.videoedit.player.ClipSource
import app.capa.videoedit.player.TransformParams
import app.media.importer.ResolvedImage
import app.media.importer.VideoResult
import app.modules.media.videokit.clip.crop.model.CropParams
import com.lorvodex.capa.lib.newcapa.session.CapaAddressBean
import com.lorvodex.capa.lib.newcapa.session.CapaPropsBean
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata

/**
 * One clip of an edited video: the part of a source file it plays ([videoSource]: range, speed,
 * mute) and what the file itself is ([videoMetadata]).
 */
class Slice(
    var videoSource: CapaVideoSource,
    var videoMetadata: SimpleVideoMetadata = SimpleVideoMetadata.fromPath(videoSource.videoPath)
        ?: SimpleVideoMetadata(0, 0, 0, videoSource.endTime),
) {
    /** The file the user picked, before any conversion for editing. */
    var originVideoPath: String? = null
    var originTrueVideoPath: String? = null

    /** The frame (ms) chosen as cover in this clip; 0 or -1 when none was chosen. */
    var videoCoverTime: Long = 0L

    /** False when the clip shows a still image for its length. */
    var isVideo: Boolean = true

    /** The cover image the clip's video came with; empty when it has none. */
    var videoCoverPath: String = ""

    /** The transition from this clip into the next one; null when none was chosen. */
    var transition: VideoTransition? = null

    /** The frame and time range a template crops the clip to; null when it is not cropped. */
    var cropParams: CropParams? = null

    /** Where the clip was recorded or picked; null when not known. */
    var clipSource: ClipSource? = null

    /** The metadata of the file the user picked, when it was converted for editing. */
    var originalMetadata: SimpleVideoMetadata? = null

    /** The clip's 2D transform on the canvas (TransformPresenter puts it on the clip's transform filter); null: none. */
    var transformParams: TransformParams? = null

    var addressBean: CapaAddressBean = CapaAddressBean()
    var props: CapaPropsBean? = null

    /** How long the clip plays at its speed (ms). */
    val durationWithSpeed: Long
        get() = videoSource.getVideoDuration()

    fun deepCopy(): Slice = Slice(videoSource.copy(), videoMetadata).also {
        it.originVideoPath = originVideoPath
        it.originTrueVideoPath = originTrueVideoPath
        it.videoCoverTime = videoCoverTime
        it.videoCoverPath = videoCoverPath
        it.isVideo = isVideo
        it.transition = transition?.deepCopy()
        it.cropParams = cropParams
        it.clipSource = clipSource
        it.originalMetadata = originalMetadata
        it.transformParams = transformParams
        it.addressBean = addressBean
        it.props = props
    }

    companion object {
        /** An image shown as a clip for [duration] ms (3 s unless given). */
        fun fromImage(image: ResolvedImage, duration: Long = 3000L): Slice =
            Slice(CapaVideoSource(image.path, 0L, duration), SimpleVideoMetadata(image.width, image.height, 0, duration)).also {
                it.originVideoPath = image.origin
                it.isVideo = false
                it.videoCoverPath = image.path
            }

        /** A picked video as a whole clip. */
        fun fromVideo(video: VideoResult): Slice =
            Slice(CapaVideoSource(video.path, 0L, video.duration)).also { it.originVideoPath = video.path }
    }
}

package com.lorvodex.capa.lib.newcapa.videoedit.data

import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.newcapa.session.CapaFilterBean
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import capa.onekey.generate.OneKeyGenerateInfo

/**
 * The video being edited: its clips ([sliceList]) in play order, the stickers and texts over it,
 * its music, canvas, cover and template, and the size it renders at. [entrance] names where the
 * edit began (album, capture, deeplink...).
 */
class EditableVideo(val entrance: String) {
    var sliceList: MutableList<Slice> = mutableListOf()
    var pasterModelList: MutableList<CapaPasterBaseModel> = mutableListOf()
    var backgroundMusic: CapaMusicBean? = null
    var coverBean: CapaVideoCoverBean? = null
    var videoTemplate: VideoTemplate? = null
    var oneKeyGenerate: OneKeyGenerateInfo? = null
    var paintBean: VideoPaintBean? = null
    var filter: CapaFilterBean? = null

    /** The video's own sound against the music, from 0 to 1. */
    var videoVolume: Float = 0.5f
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    /** The size of the view the stickers were placed on. */
    var canvasWidth: Int = 0
    var canvasHeight: Int = 0

    var fromPostPage: Boolean = false
    var albumImage: Boolean = false
    var albumImagePath: String? = null

    /** Set to run the video through the editor even with no edit made. */
    var processAnyway: Boolean? = null

    val totalDurationMs: Long
        get() = sliceList.sumOf { it.durationWithSpeed }

    /** In seconds. */
    val totalDuration: Float
        get() = totalDurationMs / 1000f

    companion object {
        /** One clip per video, each the whole file; the size is the first video's. */
        @JvmStatic
        fun create(entrance: String, vararg videos: CapaVideoModel): EditableVideo =
            EditableVideo(entrance).apply {
                videos.forEach { model ->
                    sliceList.add(Slice(CapaVideoSource(model.videoPath)).apply { originVideoPath = model.videoPath; videoCoverPath = model.videoCoverPath })
                }
                val first = videos.firstOrNull()
                val metadata = sliceList.firstOrNull()?.videoMetadata
                val rotated = metadata != null && metadata.rotation % 180 != 0
                videoWidth = first?.videoWidth?.takeIf { it > 0 }
                    ?: (if (rotated) metadata?.height else metadata?.width) ?: 0
                videoHeight = first?.videoHeight?.takeIf { it > 0 }
                    ?: (if (rotated) metadata?.width else metadata?.height) ?: 0
            }

        @JvmStatic
        fun createDefault(entrance: String): EditableVideo = create(entrance)

        /** A copy whose clips, stickers list and cover can change without touching [video]. */
        @JvmStatic
        fun deepCopy(video: EditableVideo): EditableVideo = EditableVideo(video.entrance).apply {
            sliceList = video.sliceList.mapTo(mutableListOf()) { it.deepCopy() }
            pasterModelList = video.pasterModelList.toMutableList()
            backgroundMusic = video.backgroundMusic?.copy()
            coverBean = video.coverBean?.copy()
            videoTemplate = video.videoTemplate
            oneKeyGenerate = video.oneKeyGenerate
            paintBean = video.paintBean
            filter = video.filter
            videoVolume = video.videoVolume
            videoWidth = video.videoWidth
            videoHeight = video.videoHeight
            canvasWidth = video.canvasWidth
            canvasHeight = video.canvasHeight
            fromPostPage = video.fromPostPage
            albumImage = video.albumImage
            albumImagePath = video.albumImagePath
            processAnyway = video.processAnyway
        }
    }
}

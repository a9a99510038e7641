package com.lorvodex.capa.lib.newcapa.session

import android.os.Parcelable
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.bean.CapaVideoTransitionBean
import com.lorvodex.capa.lib.bean.VideoBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoPaintBean
import com.lorvodex.utils.XYUtilsCenter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * A video of a note: the recorded or picked file ([videoPath]), the exported result, its size,
 * length (seconds) and cover, and what the editor put on it (music, canvas, template album).
 */
@Parcelize
class CapaVideoModel(
    var entrance: String = "",
    var videoPath: String = "",
    var videoType: Int = 0,
    var resultPath: String = "",
    var videoCoverPath: String = "",
    var videoWidth: Int = 0,
    var videoHeight: Int = 0,
    var videoRotation: Float = 0f,
    var videoDuration: Float = 0f,
    var coverPoint: Float = 0f,
    var clientEncode: Boolean = true,
    var videoCoverHasSet: Boolean? = null,
    var videoCoverDetectTip: MutableList<String>? = null,
    var compoundMusicBean: CapaMusicBean? = null,
    var arStickerId: String? = null,
    var magicStickerId: String? = null,
) : Parcelable {

    constructor(videoPath: String) : this(entrance = "", videoPath = videoPath)

    constructor(video: VideoBean) : this(
        videoPath = video.path ?: "",
        videoWidth = video.width,
        videoHeight = video.height,
        videoDuration = video.duration / 1000f,
    )

    @IgnoredOnParcel
    var coverBean: CapaVideoCoverBean? = null

    @IgnoredOnParcel
    var videoBackground: VideoPaintBean? = null

    @IgnoredOnParcel
    var filterBean: CapaFilterBean? = null

    /** The album file the video was made from, when the import gave it a new path. */
    @IgnoredOnParcel
    var originalVideoPath: String = ""

    /** The clips the video is made of. */
    @IgnoredOnParcel
    var segments: CapaVideoSegmentBean? = null

    @IgnoredOnParcel
    var locationBean: CapaAddressBean? = null

    @IgnoredOnParcel
    var transitions: List<CapaVideoTransitionBean>? = null

    @IgnoredOnParcel
    var propsBean: CapaPropsBean? = null

    /** The template album the video was made with ({"id": template id}). */
    @IgnoredOnParcel
    var photo_album: Map<String, Any>? = null

    companion object {
        /** Where the editor keeps the files it makes for video drafts. */
        val CAPA_VIDEO_DRAFT_PATH: String by lazy {
            File(XYUtilsCenter.getApp().filesDir, "capa/video_draft").apply { mkdirs() }.path
        }
    }
}

package com.lorvodex.capa.lib.video.entity

import android.os.Parcelable
import app.entities2.tips.VideoTips
import app.resource.cache.ResourceCache
import com.lorvodex.library.videoedit.define.XavThemeDef
import kotlinx.parcelize.Parcelize

/**
 * A video template from the server: its example video, the zip of the template itself
 * ([source_url]), its music, stickers and fonts, and the [fragments] the user's clips fill (each
 * [Fragment.duration] seconds at [Fragment.ratio]).
 */
@Parcelize
class VideoTemplate(
    var id: Int = 0,
    var example_url: String = "",
    var example_cover: String = "",
    var source_url: String = "",
    var sectionSize: Int = 0,
    var duration_json: List<Double> = emptyList(),
    var fragments: List<Fragment> = emptyList(),
    var bgm: Bgm? = null,
    var stickers: List<Sticker> = emptyList(),
    var fontList: List<Font?> = emptyList(),
    var isHowToTemplate: Boolean = false,
    var isBodyAlbumMode: Boolean = false,
    var tips: VideoTips? = null,
) : Parcelable {
    /** The unzipped folder of [source_url] (the one holding theme.json), as the template downloader fetches it. */
    val templateFolderWhenApplyTheme: String
        get() = ResourceCache.createUnzipRequest(source_url).dir.absolutePath

    /** The template carries no body config, so no clip gets its own body resources. */
    fun bodyConfigConvertToXavThemeConfig() = XavThemeDef.XavThemeConfigs()

    @Parcelize
    class Fragment(val duration: Double = 0.0, val ratio: Float = 0f) : Parcelable

    @Parcelize
    class Bgm(val url: String? = null) : Parcelable

    @Parcelize
    class Sticker(val id: String = "", val url: String? = null) : Parcelable

    @Parcelize
    class Font(val url: String = "") : Parcelable
}

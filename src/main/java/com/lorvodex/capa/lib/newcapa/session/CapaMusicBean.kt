package com.lorvodex.capa.lib.newcapa.session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The background music chosen for a video note: the track ([musicId], [filePath], its library
 * data), the two volumes from 0 to 1 (the music and the video's own sound) and the clip of the
 * track in milliseconds ([clipEndTime] -1: to the end).
 */
@Parcelize
data class CapaMusicBean(
    var musicId: String = "",
    var originalVolume: Float = 0.5f,
    var musicVolume: Float = 0.5f,
    var filePath: String? = null,
    var name: String? = null,
    var categoryId: String? = null,
    var sourceType: String? = null,
    var musicPos: Int = -1,
    var selectMusic: Boolean = false,
    var singer: String? = null,
    var isCollected: Boolean = false,
    var bgmType: Int = 0,
    var img: String? = null,
    var clipStartTime: Long = 0L,
    var clipEndTime: Long = -1L,
    var musicMd5: String = "",
    var duration: Int = 0,
) : Parcelable {
    val isSelectMusic: Boolean
        get() = selectMusic
}

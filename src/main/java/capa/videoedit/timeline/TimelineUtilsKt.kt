/*
 * Extension helpers over the editing library's timelines, tracks, clips and filters. They convert
 * clips to playback sources and read palette colours. They list a track's clips and sum their
 * lengths. They compute a clip's first and last visible frame times around transitions, and render
 * a timeline as a multi-line debug string. They also map the app's transition types onto library
 * transitions with parameters, and write and read a 2D transform filter. The transform writer and
 * reader use the same five parameter names, so read values match what was written.
 */
package capa.videoedit.timeline

import app.capa.videoedit.player.TransformParams
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditFilter
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import com.lorvodex.library.videoedit.XavEditTransition
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.XavFilterOperations
import com.lorvodex.library.videoedit.define.XavTransDef
import com.lorvodex.library.videoedit.utils.XavPalette

/**
 * A clip at volume 0 is a muted source; the trim positions pass through unchanged.
 */
fun XavEditClip.toCapaVideoSource(): CapaVideoSource = CapaVideoSource(
    filePath,
    // 剪切起点
    trimStartPosition,
    // 剪切终点
    trimEndPosition,
    volume == 0,
    speed
)

/**
 * Produces text such as "Clip(3000ms, V, [0, 3000]@…)". It uses the numeric clip type codes, and
 * any code outside 0 to 5 prints as N/A.
 */
private fun buildClipLabel(clip: XavEditClip) = StringBuilder().apply {
    append("Clip(")
    append(clip.clipLength)
    append("ms")
    append(", ")
    append(
        when (clip.clipType) {
            1 -> "V"
            2 -> "A"
            3 -> "I"
            0 -> "AV"
            4 -> "VIRTUAL"
            5 -> "MOTION"
            else -> "N/A"
        }
    )
    append(", ")
    append("[")
    append(clip.trimStartPosition)
    append(", ")
    append(clip.trimEndPosition)
    append("]")
    append("@")
    append(clip.speed)
    append(")")
}.toString()

/** 根据 [XavPalette] 提取其中的颜色值。 */
fun XavPalette.readColorList(): List<String> = mutableListOf<String>().apply {
    // The list always holds six entries in this fixed order: vibrant, light vibrant, dark vibrant,
    // muted, light muted, dark muted.
    add(vibrantColor)
    add(lightVibrantColor)
    add(darkVibrantColor)
    add(mutedColor)
    add(lightMutedColor)
    add(darkMutedColor)
}

fun XavEditTrack.clips(): List<XavEditClip> {
    val list = mutableListOf<XavEditClip>()
    // Clips come back in index order; a track with no clips gives an empty list.
    for (index in 0 until clipCount) {
        list.add(getClipByIndex(index))
    }
    return list
}

fun XavEditTrack.getDuration(): Long {
    var duration = 0L
    // This is a plain sum of clip lengths, with no deduction for transition overlap; an empty
    // track gives 0.
    for (clip in clips()) {
        duration += clip.clipLength
    }
    return duration
}

/**
 * True only when the engine state string is exactly "PLAYBACK".
 */
val XavEditWrapper.isPlaying: Boolean
    get() = engineState == "PLAYBACK"

private fun getTransitionDuration(timeline: XavEditTimeline, index: Int): Long {
    // The first clip asks for index -1 and gets 0. An index with no transition also yields 0.
    if (index < 0) return 0L
    return timeline.mainTrack.getTransition(index)?.duration ?: 0L
}

fun XavEditClip.firstFramePosition(timeline: XavEditTimeline): Long {
    // 跳过与前一片段之间转场的一半
    val transitionDuration = getTransitionDuration(timeline, clipIndex - 1)
    // Integer halving: a clip starting at 5000 ms after a 1000 ms transition gives 5500; a 999 ms
    // transition adds 499.
    return sequenceStartPosition + transitionDuration / 2
}

fun XavEditClip.lastFramePosition(timeline: XavEditTimeline): Long {
    val frameRate = timeline.frameRate
    // 一帧的时长（毫秒）
    val frameDuration = if (frameRate <= 0f) 0L else (1.0f / frameRate * 1000).toLong()
    val transitionDuration = getTransitionDuration(timeline, clipIndex)
    // Ending at 10000 ms at 30 fps with a 1000 ms transition after the clip gives 10000 - 33 - 500
    // = 9467.
    return sequenceEndPosition - frameDuration - transitionDuration / 2
}

fun describeTimeline(timeline: XavEditTimeline): String {
    val timelineDuration = timeline.duration

    // 轨道类型：0 为视频，1 为音频
    val videoTrackCount = timeline.getTrackCount(0)
    val audioTrackCount = timeline.getTrackCount(1)

    val videoTrackInfo = (0 until videoTrackCount).map { trackIndex ->
        val track = timeline.getTrack(0, trackIndex)
        describeTrack(track, "VIDEO")
    }

    val audioTrackInfo = (0 until audioTrackCount).map { trackIndex ->
        val track = timeline.getTrack(1, trackIndex)
        describeTrack(track, "AUDIO")
    }

    val resolution = timeline.resolution

    val sb = StringBuilder()

    sb.appendLine()
    sb.append("TIMELINE(${timelineDuration}ms) [${resolution.width}, ${resolution.height}]")
    sb.appendLine()
    sb.append("-----")
    sb.appendLine()
    // The video block ends with a newline so the audio tracks start on their own line. Tracks
    // within each block are separated by a dashed line.
    sb.append(videoTrackInfo.joinToString(prefix = "", postfix = "\n", separator = "\n--------------------------------------\n"))
    sb.append(audioTrackInfo.joinToString(prefix = "", postfix = "", separator = "\n--------------------------------------\n"))
    return sb.toString()
}

private fun describeTrack(track: XavEditTrack, type: String): String {
    val clips = (0 until track.clipCount).map { track.getClipByIndex(it) }
    return "Track($type)  |  " + clips.joinToString(" | ") { buildClipLabel(it) }
}

fun XavEditTrack.addTransition(clipIndex: Int, t: VideoTransition): XavEditTransition? {
    // Any existing transition at this index is removed first, so repeated calls replace rather
    // than stack.
    if (getTransition(clipIndex) != null) {
        removeTransition(clipIndex)
    }
    // `NONE` adds nothing and returns null. Because the old transition was already removed,
    // passing `NONE` clears the slot.
    return when (t.type) {
        VideoTransitionType.MIXES -> {
            this.addTransition(clipIndex, "trans_v_fade")
        }
        VideoTransitionType.TURN_LEFT -> {
            // The direction is set only if the library returned a transition; on null the whole
            // branch returns null.
            this.addTransition(clipIndex, "trans_v_slide")?.apply {
                setParamIntValue(
                    "direction",
                    XavTransDef.TransDirectionParams.EXavTransDirection.Left.value
                )
            }
        }
        VideoTransitionType.TURN_TOP -> {
            this.addTransition(clipIndex, "trans_v_slide")?.apply {
                setParamIntValue(
                    "direction",
                    XavTransDef.TransDirectionParams.EXavTransDirection.Up.value
                )
            }
        }
        VideoTransitionType.WHITENING -> {
            this.addTransition(clipIndex, "trans_v_fade_color")?.apply {
                setParamIntValue(
                    "mode",
                    XavTransDef.TransFadeColorParams.EXavFadeColorMode.White.value
                )
            }
        }
        VideoTransitionType.DARKENING -> {
            this.addTransition(clipIndex, "trans_v_fade_color")?.apply {
                setParamIntValue(
                    "mode",
                    XavTransDef.TransFadeColorParams.EXavFadeColorMode.Black.value
                )
            }
        }
        VideoTransitionType.NONE -> null
    }
}

fun XavFilterOperations.add2DTransformFilter(params: TransformParams?) {
    // A null params value adds no filter at all. If the library returns no filter, the transform
    // is skipped.
    if (params == null) return
    this.addFilter("fx_v_transform2d")?.also {
        it.apply2DTransform(params)
    }
}

/**
 * Returns the same filter, so the call can be chained.
 */
fun XavEditFilter.apply2DTransform(params: TransformParams): XavEditFilter = apply {
    setParamFloatValue("scale_x", params.scaleX)
    setParamFloatValue("scale_y", params.scaleY)
    setParamFloatValue("rotation_angle", params.rotationDegree)
    setParamFloatValue("translation_x", params.offsetX)
    setParamFloatValue("translation_y", params.offsetY)
}

/**
 * Reads back the same five parameter names `apply2DTransform` writes.
 */
fun XavEditFilter.readTransformParams(): TransformParams {
    return TransformParams(
        scaleX = getParamFloatValue("scale_x"),
        scaleY = getParamFloatValue("scale_y"),
        rotationDegree = getParamFloatValue("rotation_angle"),
        offsetX = getParamFloatValue("translation_x"),
        offsetY = getParamFloatValue("translation_y")
    )
}

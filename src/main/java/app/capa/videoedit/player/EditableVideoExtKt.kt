/*
 * Extension helpers for EditableVideo and its slice list, used by the player. They cover the
 * custom-cover flag, per-slice time ranges, and the CapaVideoSource list built for playback. They
 * also give volume and aspect-ratio values and decide whether two adjacent slices may have a
 * transition. Only clearVideoCover changes slices; getVideoPathList copies a source only when it
 * must shift it.
 */
package app.capa.videoedit.player

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.lorvodex.capa.lib.videoplay.CapaVideoSource

// 判断是否设置了自定义的视频封面
fun EditableVideo.alreadyChangeCover(): Boolean {
    // A custom cover means some slice has videoCoverTime above zero, so both 0 and -1 read as
    // unset.
    return sliceList.find { it.videoCoverTime > 0 } != null
}

// 取消设置视频封面
fun EditableVideo.clearVideoCover() {
    sliceList.forEach { it.videoCoverTime = -1 }
    // Every slice is set to -1 and then the first to 0, so alreadyChangeCover returns false
    // afterwards. An empty sliceList throws here.
    sliceList[0].videoCoverTime = 0
}

/**
 * The start is curStartTime plus the endTime of every slice before index, and the end is the start
 * plus this slice's endTime. Missing indexes add 0. Example: endTimes 3000 and 2000 with index 1
 * give (3000, 5000).
 */
fun MutableList<Slice>.getClipRange(
    index: Int,
    curStartTime: Long = 0L
): Pair<Long, Long> {
    var startTime = curStartTime
    for (sliceIndex in 0 until index) {
        startTime += getOrNull(sliceIndex)?.videoSource?.endTime ?: 0L
    }
    val endTime = startTime + (getOrNull(index)?.videoSource?.endTime ?: 0L)
    return startTime to endTime
}

fun MutableList<Slice>.getClipRangeV2(index: Int): Pair<Long, Long> {
    // Nothing is summed here. The start is the previous slice's endTime and the end is this
    // slice's endTime, so index 0 starts at 0.
    val startTime = getOrNull(index - 1)?.videoSource?.endTime ?: 0L
    val endTime = getOrNull(index)?.videoSource?.endTime ?: 0L
    return startTime to endTime
}

fun EditableVideo.getFileList(): List<String> {
    val list = mutableListOf<String>()
    sliceList.forEach {
        it.originVideoPath?.apply { list.add(this) }
    }
    return list
}

fun EditableVideo.getVideoPathList(): List<CapaVideoSource> {
    val videoList = mutableListOf<CapaVideoSource>()
    var startTimeOffset = 0L
    sliceList.forEach {
        // A zero offset reuses the slice's videoSource. A nonzero offset is added to the result of
        // copy(), not to it.videoSource.
        val source = if (startTimeOffset == 0L) {
            it.videoSource
        } else {
            it.videoSource.copy().apply {
                this.startTime += startTimeOffset
            }
        }
        // timeType 为 2 的转场会推迟下一个片段的起始时间
        val transitionType = it.transition?.type ?: VideoTransitionType.NONE
        // The offset is taken after this slice's source is built, so it shifts the next slice.
        // Example: a timeType-2 transition of duration 500 adds 500 to the next startTime.
        startTimeOffset = if (transitionType.timeType == 2) transitionType.duration else 0L
        videoList.add(source)
    }
    return videoList
}

fun EditableVideo.getVideoVolumeFloat(): Float {
    // Without background music the original volume defaults to full, 1f.
    return backgroundMusic?.originalVolume ?: 1f
}

fun EditableVideo.getVideoVolumePercent(): Int {
    // toInt truncates, so 0.805f gives 80.
    return (getVideoVolumeFloat() * 100).toInt()
}

fun EditableVideo.getVideoWHRatio(): Float {
    // A zero height returns 1f instead of dividing by zero.
    if (videoHeight == 0) {
        return 1f
    }
    return videoWidth.toFloat() / videoHeight.toFloat()
}
private fun EditableVideo.isNormalSpeedPair(position: Int): Boolean {
    // position is the left slice of the pair. The last slice has no right neighbour, so it is
    // rejected.
    if (position < 0 || position >= sliceList.size - 1) {
        return false
    }
    val previousSlice = sliceList[position]
    val currentSlice = sliceList[position + 1]
    return previousSlice.videoSource.playbackSpeed == 1f && currentSlice.videoSource.playbackSpeed == 1f
}

fun EditableVideo.isSupportTransition(position: Int): Boolean {
    if (position < 0 || position >= sliceList.size - 1) {
        return false
    }
    val previousSlice = sliceList[position]
    val currentSlice = sliceList[position + 1]

    val minDuration = 1000

    // Both slices must last strictly more than 1000 after speed. A slice of exactly 1000 fails.
    if (previousSlice.durationWithSpeed <= minDuration || currentSlice.durationWithSpeed <= minDuration) {
        return false
    }

    // Both slices must play at exactly 1f.
    if (!isNormalSpeedPair(position)) {
        return false
    }

    return true
}



fun EditableVideo.videoAspectRatio() :Float{
    return videoWidth.toFloat() / videoHeight
}

/*
 * Describes one playable video clip by its path, trim range, mute flag and playback speed, with a
 * separate valid range that defaults to the trim bounds. Durations come from the trim range.
 */
package com.lorvodex.capa.lib.videoplay

import android.net.Uri
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata

data class CapaVideoSource(
    //视频路径
    val videoPath: String,
    //视频剪辑开始时间
    var startTime: Long,
    //视频剪辑结束时间
    var endTime: Long,
    //是否静音
    var isMute: Boolean = false,
    //播放速度
    var playbackSpeed: Float = 1f,
    var validStartTime: Long = startTime,
    var validEndTime: Long = endTime
) {
    fun getVideoUri(): Uri = Uri.parse(videoPath)

    /**
     * Divides by speed, so start 1000, end 5000 at speed 2 gives 2000.
     */
    fun getVideoDuration(): Long = ((endTime - startTime) / playbackSpeed).toLong()

    fun getOriginalVideoDuration(): Long = endTime - startTime

    /**
     * Only 2 and 4 drop the trailing ".0"; a speed of 1.5 prints as "1.5".
     */
    fun getFormatSpeedValue(): String = when (playbackSpeed) {
        2f -> "2"
        4f -> "4"
        else -> playbackSpeed.toString()
    }

    constructor(videoPath: String, isNeedAnalyze: Boolean = true) : this(
        videoPath = videoPath,
        startTime = 0,
        endTime = if (isNeedAnalyze) {
            // The end time is 0 when metadata is unreadable, and -1 when analysis is skipped.
            SimpleVideoMetadata.fromPath(videoPath)?.durationMs ?: 0
        } else {
            -1
        }
    )

    // Copies the clip settings; the valid range falls back to the start and end times.
    fun copy(): CapaVideoSource = CapaVideoSource(videoPath, startTime, endTime, isMute, playbackSpeed)

    /**
     * Unlike the data class equals, this ignores the valid range.
     */
    fun isEqual(source: CapaVideoSource?): Boolean {
        return source != null
                && videoPath == source.videoPath
                && startTime == source.startTime
                && endTime == source.endTime
                && isMute == source.isMute
                && playbackSpeed == source.playbackSpeed
    }
}

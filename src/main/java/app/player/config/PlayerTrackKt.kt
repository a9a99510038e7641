/*
 * Extension functions on RedVideoPlayerConfig record player events (DNS, TCP, HTTP, input open,
 * stream info, first packet, render, playing) into its timestamp, network and error fields, and
 * derive durations, an ending type and stats from those fields. Most event handlers also set pos
 * as a stage marker: 1 DNS parsed, 2 TCP opened without error, 3 HTTP info saved with no player
 * error, 4 input opened, 5 stream info, 6 first packet, 7 render, 8 playing. getArrowString shows
 * pos in logs. The cost getters pass a start field and an end field to costTime, so their results
 * depend on which handlers have already run. Network handlers read their values from the native
 * Bundle by key.
 */
package app.player.config

import android.os.Bundle
import app.establish.VideoEstablishReporter
import app.video.uri.VideoUtils
import app.video.uri.logInfo
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 连接成本总耗时
 */
internal fun RedVideoPlayerConfig.getConnectingCost(): Long {
    return costTime(connectingStartTime, connectingEndTime)
}

internal fun RedVideoPlayerConfig.getDNSCost(): Long {
    return costTime(dnsStartTime, dnsEndTime)
}

/**
 * 结束类型
 */
internal fun RedVideoPlayerConfig.getEndingType(): String {
    // The first matching branch wins. A zero pauseTime gives "S0" even when an error was recorded,
    // and a hang with an error gives "S4", not "S5".
    return when {
        pauseTime <= 0L -> "S0"
        // 还没开始播就停
        videoFirstFrameTime <= 0L -> "S1"
        // 播中出错卡住了，即卡死
        resourceHangingTime > 0 -> "S4"
        // 播中自主暂停了
        playState.videoByUserPause -> "S3"
        // 有错误发生
        hasError() -> "S5"
        // 开始了，没暂停，没出错
        else -> "S2"
    }
}

/**
 * 是否有错误发生
 */
private fun RedVideoPlayerConfig.hasError(): Boolean {
    // Any non-zero player error, HTTP error or TCP error counts.
    return errorWhat != 0 || netHttpError != 0 || netTcpError != 0
}

/**
 * 是否不完整：有错误发生，或缺少关键时间点
 */
private fun RedVideoPlayerConfig.isIncomplete(): Boolean {
    // True when any error code is non-zero or when either pauseTime or videoFirstFrameTime has not
    // been set to a positive value.
    return hasError()
            || pauseTime <= 0L
            || videoFirstFrameTime <= 0L
}

/**
 * 文件地址包含 http 时返回 1，否则返回 0
 */
internal fun RedVideoPlayerConfig.isPreLruCache(): Int {
    // This is a plain substring check anywhere in fileName, so "https" also matches. fileName is
    // written by saveHttpInfo after the scheme prefixes are removed.
    return if (fileName.contains("http")) 1 else 0
}

/**
 * http完成总耗时
 */
internal fun RedVideoPlayerConfig.getHttpCost(): Long {
    return costTime(netHttpStartOpenTime, netHttpEndOpenTime)
}

internal fun RedVideoPlayerConfig.getPlayMonitoringTime(exitPlayTime: Long): Long {
    // Arguments are passed as (openStartTime, exitPlayTime), the same start-then-end order used
    // by the other cost helpers.
    return costTime(openStartTime, exitPlayTime)
}

/**
 * 准备阶段总耗时
 */
internal fun RedVideoPlayerConfig.getStartBufferCost(): Long {
    return costTime(buildStartTime, endOpenInputTime)
}

/**
 * 请求视频流总耗时
 */
internal fun RedVideoPlayerConfig.getStartLoadingCost(): Long {
    return costTime(videoFirstFrameTime, pauseTime)
}

/**
 * tcp连接总耗时
 */
internal fun RedVideoPlayerConfig.getTcpCost(): Long {
    return costTime(netTcpStartOpenTime, netTcpEndOpenTime)
}

fun RedVideoPlayerConfig?.getArrowString(): String {
    // A null receiver gives "-(-1)-->". A config with pos 5 gives "-(5)-->".
    return "-(${this?.pos ?: -1})-->"
}

internal fun RedVideoPlayerConfig.trackOnOpenInput(timeStamp: Long, tcpCount: Long) {
    pos = 4
    beginOpenInputTime = timeStamp
    // The timestamp is stored as the end time of opening the input, which
    // getStartBufferCost reads.
    endOpenInputTime = timeStamp
    // Reports the connection as established before clearing errorWhat. With errorWhat cleared, a
    // later saveHttpInfo call can move pos to 3.
    trackTCPConnectStatus(true)
    errorWhat = 0

}

/**
 * 视频尺寸变化
 */
internal fun RedVideoPlayerConfig.trackOnVideoSizeChanged(width: Int, height: Int, sarNum: Int, sarDen: Int) {
    videoHeight = height
    videoWidth = width
}

internal fun RedVideoPlayerConfig.trackTCPConnectStatus(connect: Boolean) {
    VideoEstablishReporter.instance.sendEstablish(this, connect)
}

internal fun RedVideoPlayerConfig.updateLastStartVideoPosition(
    pauseByUser: Boolean,
    currTime: Long = System.currentTimeMillis()
) {
    // currTime is always stored as lastStartVideoPosition. It also becomes the user pause time
    // when pauseByUser is true.
    lastStartVideoPosition = currTime
    if (pauseByUser) {
        videoByUserPauseTime = currTime
    }
}

internal fun RedVideoPlayerConfig.updatePlayerInfo(mediaPlayer: IMediaPlayer?) {
    if (mediaPlayer is IjkMediaPlayer) {
        trafficStatisticByteCount = mediaPlayer.trafficStatisticByteCount
        videoDecoderType = VideoUtils.instance.getVideoDecoderType(mediaPlayer)
        // If reading mediaInfo throws an exception, it is swallowed and videoDecoder keeps its
        // previous value.
        try {
            videoDecoder = mediaPlayer.mediaInfo.mVideoDecoderImpl
        } catch (ex: Exception) {
        }
    }
}

internal fun RedVideoPlayerConfig.trackOnError(what: Int, errorCode: Int, errorMsg: String) {
    errorWhat = errorCode
    // errorWhat keeps only the latest code, while errorWhatInfo collects every code. For example,
    // codes 10 and then 20 give "10,20".
    errorWhatInfo = if (errorWhatInfo.isEmpty()) "$errorCode" else "$errorWhatInfo,$errorCode"
}

internal fun RedVideoPlayerConfig.trackCachedSizeAndDuration(mediaPlayer: IMediaPlayer?) {
    if (mediaPlayer is IjkMediaPlayer) {
        preCacheSize = mediaPlayer.videoCachedBytes
        preCacheDuration = mediaPlayer.videoCachedDuration
    }
}

internal fun RedVideoPlayerConfig.onDidDnsParse() {
    pos = 1
    endDnsTime = System.currentTimeMillis()
}

/*********************************************网络相关********************************************/
internal fun RedVideoPlayerConfig.onDidHttpOpen(nativeArgs: Bundle?) {
    netHttpEndOpenTime = System.currentTimeMillis()
    // With a null Bundle, only the end time is updated.
    nativeArgs?.run { saveHttpInfo(nativeArgs) }
}

internal fun RedVideoPlayerConfig.onDidTcpOpen(nativeArgs: Bundle?) {
    netTcpEndOpenTime = System.currentTimeMillis()
    nativeArgs?.let {
        saveTcpInfo(nativeArgs, true)
    }
}

internal fun RedVideoPlayerConfig.onFirstPacketInDecoder(timeStamp: Long) {
    pos = 6
    playerStartTime = timeStamp
}

internal fun RedVideoPlayerConfig.onReallyStarted() {
    startOnPlayingTime = System.currentTimeMillis()
}

internal fun RedVideoPlayerConfig.onRenderStart(isUserVisibleRender: Boolean, timeStamp: Long) {
    pos = 7
    if (isUserVisibleRender) {
        logInfo("RedVideo_track_first_screen", "[PlayerTrackModel].onRenderStart pos:${getArrowString()} timeStamp:${timeStamp}")
        vVideoFirstFrameTime = timeStamp
    } else {
        vAudioFirstFrameTime = timeStamp
    }
    // Network errors are cleared once rendering starts, so errors recorded before the first frame
    // no longer count toward hasError.
    resetNetErrorInfo()
}

internal fun RedVideoPlayerConfig.onStartOnPlaying(currTime: Long) {
    onPlayerTime = currTime
    pos = 8
}

internal fun RedVideoPlayerConfig.onStreamInfoFound(time: Long) {
    pos = 5
    avProbeEndTime = time
}

internal fun RedVideoPlayerConfig.onWillTcpOpen(nativeArgs: Bundle?) {
    netTcpStartOpenTime = System.currentTimeMillis()
    nativeArgs?.let { saveTcpInfo(nativeArgs, false) }
}

internal fun RedVideoPlayerConfig.resetNetErrorInfo() {
    netHttpError = 0
    netTcpError = 0
}

internal fun RedVideoPlayerConfig.saveCodecInfo(nativeArgs: Bundle) {
    videoDecoder = nativeArgs.get("codec_name") as? String
    videoCodecType = nativeArgs.get("codec_type") as? String
    videoEncoder = nativeArgs.get("codec_rank") as? Int
}

internal fun RedVideoPlayerConfig.saveHttpInfo(nativeArgs: Bundle) {
    // A missing or non-Int value becomes -1. A bundle without "error" therefore leaves
    // netHttpError at -1, which hasError counts as an error.
    netHttpCode = nativeArgs.get("http_code") as? Int ?: -1
    netHttpError = nativeArgs.get("error") as? Int ?: -1
    // The transport prefixes are stripped and whitespace is trimmed. For example, "redcronet:abc "
    // becomes "abc". A missing url becomes "".
    fileName = (nativeArgs.get("url") as? String)?.let {
        it.replace("redcronet:", "").replace("redlru:cache:ffio:", "").trim()
    } ?: ""
    if (errorWhat == 0) {
        pos = 3
    }
}

internal fun RedVideoPlayerConfig.saveTcpInfo(nativeArgs: Bundle, isDid: Boolean) {
    val localIp = nativeArgs.get("ip") as? String
    val localPort = nativeArgs.get("port") as? Int
    val error = nativeArgs.get("error") as? Int
    if (!localIp.isNullOrEmpty()) {
        netTcpIp = localIp
        // When no port is present, the value ends with a bare colon after the IP.
        netTcpIpPort = "$localIp:${localPort ?: ""}"
        logInfo("RedVideo_network", "[PlayerTrack].saveTcpInfo :" + toSimpleFormat())
    }
    error?.let {
        netTcpError = error
        // pos becomes 2 only on the "did" callback with error 0. If there is no "error" key,
        // netTcpError is left unchanged.
        if (isDid && error == 0) {
            pos = 2
        }
    }
}

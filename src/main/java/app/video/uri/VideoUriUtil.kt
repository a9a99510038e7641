/*
 * Chooses a playback URL for a video from its stream lists and wraps it in a player URI with a
 * custom scheme prefix. getVideoUri tries the resolver's cached choice first. If HLS or live mode
 * is configured and an adaptive list is present, it then selects by the speed reported by
 * NetSpeedMonitor; otherwise it selects by codec. buildPlayUri and removeCustomPrefix both compute
 * the prefix from PlayerConfig and the controller at call time, so stripping matches only while
 * that state is unchanged. The object keeps no state of its own and reads only global config and
 * monitors.
 */
package app.video.uri

import android.net.Uri
import app.video.player.api.PlayerConfig
import app.player.config.PlayerSupport
import app.video.player.config.VideoController
import player.source.StreamItem
import player.source.VideoUrlResult2
import app.video.player.network.NetSpeedMonitor

object VideoUriUtil {

    const val LOG_TAG = "RedVideo_RedVideoUriUtil"

    /**
     * Selects by codec. With hardware decoding it takes the first HEVC item with a non-empty url
     * (1), then the first H264 item (0), then the default url (-1). Without hardware decoding it
     * skips HEVC. The boolean argument mirrors useHardwareDecode, and HLS returns the default url
     * before any list is read.
     */
    private fun getVideoUriFromAdaptiveList(
        defaultVideoUrl: String,
        variableVideoList: List<StreamItem>?,
        isHLS: Boolean,
        useSoftDecoder: Boolean,
    ): VideoUrlResult2 {
        if (isHLS) {
            PlayerLog.logInfo(LOG_TAG, "getVideoUri:play HLS url")
            return VideoUrlResult2(defaultVideoUrl, false, -1, "direct use HLS url")
        }
        // A forced soft decoder wins over platform support, so the support check runs only when
        // soft decoding is not requested.
        val useHardwareDecode = if (useSoftDecoder) false else PlayerSupport.isHardwareDecodeSupported()
        if (useHardwareDecode) {
            val streamItem = variableVideoList?.firstOrNull { it.isHevc && it.url.isNotEmpty() }
            if (streamItem != null) {
                return VideoUrlResult2(streamItem.url, true, 1, "from:${streamItem.label}")
            }
            val streamItem2 = variableVideoList?.firstOrNull { it.isH264 && it.url.isNotEmpty() }
            if (streamItem2 != null) {
                PlayerLog.logInfo(LOG_TAG, "getVideoUri:play h264 url")
                return VideoUrlResult2(streamItem2.url, true, 0, "from:${streamItem2.label}")
            }
            PlayerLog.logInfo(LOG_TAG, "getVideoUri:play h264 default url")
            return VideoUrlResult2(defaultVideoUrl, true, -1, "Downgrade to default videoUrl")
        }
        val h264 = variableVideoList?.firstOrNull { it.isH264 && it.url.isNotEmpty() }
        if (h264 != null) {
            PlayerLog.logInfo(LOG_TAG, "getVideoUri:play h264 url")
            return VideoUrlResult2(h264.url, false, 0, "use: ${h264.label}")
        }
        PlayerLog.logInfo(LOG_TAG, "getVideoUri:play h264 default url")
        return VideoUrlResult2(defaultVideoUrl, false, -1, "use: default videoUrl")
    }

    private fun fromMpdCache(
        defaultVideoUrl: String,
        adaptiveStreamUrlSetList: List<StreamItem>?,
        variableVideoList: List<StreamItem>?,
    ): VideoUrlResult2? {
        // A null from the resolver makes this return null, so getVideoUri falls through to the
        // other strategies. A non-null Uri is reported with true and 1.
        return StreamUrlResolver.selectPlayUri(
            defaultVideoUrl,
            adaptiveStreamUrlSetList,
            variableVideoList,
        )?.let {
            VideoUrlResult2(it.toString(), true, 1, "use: mpd cache videoUrl")
        }
    }

    /**
     * Both conditions must hold: HLS or live mode is enabled, and the list is neither null nor
     * empty.
     */
    private fun useAdaptiveStreamList(adaptiveStreamUrlSetList: List<StreamItem>?): Boolean {
        val playerConfig = PlayerConfig.config
        return (playerConfig.isHlsEnabled() || playerConfig.isLiveMode()) &&
            (!adaptiveStreamUrlSetList.isNullOrEmpty())
    }

    private fun resolveByNetSpeed(
        defaultVideoUrl: String,
        variableVideoList: List<StreamItem>?,
        isHLS: Boolean,
        useSoftDecoder: Boolean,
        adaptiveStreamList: List<StreamItem>?,
    ): VideoUrlResult2 {
        return getMostSuitableUrl(
            NetSpeedMonitor.getNetSpeed(),
            defaultVideoUrl,
            variableVideoList,
            isHLS,
            useSoftDecoder,
            adaptiveStreamList,
        )
    }

    /**
     * Live mode forces the lowest positive bitrate. Otherwise a positive speed compares bitrate /
     * 8 with coefficient * netSpeed. For example, with coefficient 0.8 and speed 1000 the limit is
     * 800, so bitrate 4000 (500) fits and 8000 (1000) does not.
     */
    fun getMostSuitableUrl(
        netSpeed: Double,
        defaultVideoUrl: String,
        variableVideoList: List<StreamItem>?,
        isHLS: Boolean,
        useSoftDecoder: Boolean,
        simpleVideoUrlList: List<StreamItem>?,
    ): VideoUrlResult2 {
        val playerConfig = PlayerConfig.config
        if (playerConfig.isLiveMode()) {
            if (simpleVideoUrlList != null) {
                // Items with zero or negative bitrate are dropped. A null or fully filtered list
                // falls through to the codec selection at the end.
                val filterList = simpleVideoUrlList.filter { it.bitrate > 0 }
                filterList.minByOrNull { it.bitrate }?.let {
                    PlayerLog.logNotice(LOG_TAG, "getMostSuitableUrlFromSimpleUrlList force low rate netSpeed = $netSpeed, is success !!! videoUri = ${it.url}")
                    return VideoUrlResult2(it.url, true, -1, it.label)
                }
            }
        } else if (netSpeed > 0) {
            simpleVideoUrlList?.let { urlList ->
                val filterList = urlList.filter { it.bitrate > 0 }.sortedBy { it.bitrate }
                val coefficient = playerConfig.coefficient()
                // The list is sorted ascending, so findLast yields the highest fitting bitrate
                // among playable items.
                val findLast = filterList.findLast {
                    it.isPlayable && it.bitrate / 8.0f < coefficient * netSpeed
                }
                if (findLast != null) {
                    PlayerLog.logNotice(LOG_TAG, "getMostSuitableUrlFromSimpleUrlList choose success !!! use default netSpeed = $netSpeed, coefficient = $coefficient, videoUri = $defaultVideoUrl")
                    // When a playable item fits, that item itself is not returned; the choice is
                    // handed to the codec-based selection over variableVideoList.
                    return getVideoUriFromAdaptiveList(defaultVideoUrl, variableVideoList, isHLS, useSoftDecoder)
                } else {
                    // Playability is ignored here. The highest fitting item is taken, and if none
                    // fits, firstOrNull takes the lowest bitrate. The result is null only when the
                    // filtered list is empty.
                    val choose = filterList.findLast {
                        it.bitrate / 8.0f < coefficient * netSpeed
                    } ?: filterList.firstOrNull()
                    if (choose != null) {
                        PlayerLog.logNotice(LOG_TAG, "getMostSuitableUrlFromSimpleUrlList choose success !!! netSpeed = $netSpeed, coefficient = $coefficient, videoUri = $choose")
                        return VideoUrlResult2(choose.url, true, -1, choose.label)
                    }
                }
            }
        }
        // Reached when a non-live speed is zero or negative, the list is null, or no candidate
        // survives filtering.
        PlayerLog.logNotice(LOG_TAG, "getMostSuitableUrlFromSimpleUrlList netSpeed = $netSpeed, is failed !!! defaultVideoUrl = $defaultVideoUrl")
        return getVideoUriFromAdaptiveList(defaultVideoUrl, variableVideoList, isHLS, useSoftDecoder)
    }

    /**
     * 获取视频的URI
     * @param defaultVideoUrl 默认的URL
     * @param adaptiveStreamUrlSetList 自适应码流列表，用于自适应码流选择中的选择码流
     * @param variableVideoList 视频流列表，按编码格式选择播放地址
     * @param isHLS 是否为HLS流
     * @param useSoftDecoder 是否使用软解码
     * @return 返回一个VideoUrlResult2对象，包含视频的URI信息
     */
    fun getVideoUri(
        defaultVideoUrl: String,
        adaptiveStreamUrlSetList: List<StreamItem>?,
        variableVideoList: List<StreamItem>?,
        isHLS: Boolean,
        useSoftDecoder: Boolean,
    ): VideoUrlResult2 {
        // A cached selection takes precedence over everything, including isHLS and the net-speed
        // path.
        fromMpdCache(defaultVideoUrl, adaptiveStreamUrlSetList, variableVideoList)?.let { return it }
        return if (useAdaptiveStreamList(adaptiveStreamUrlSetList)) {
            resolveByNetSpeed(
                defaultVideoUrl,
                variableVideoList,
                isHLS,
                useSoftDecoder,
                adaptiveStreamUrlSetList,
            )
        } else {
            getVideoUriFromAdaptiveList(defaultVideoUrl, variableVideoList, isHLS, useSoftDecoder)
        }
    }

    /**
     * An empty prefix is returned when the cache is active, for HLS, for loopback http urls, and
     * for any url not starting with "http". Otherwise the prefix depends on networkType and
     * isLive.
     */
    fun getPlayUrlPrefix(
        targetPlayUrl: String,
        isHLS: Boolean,
        isLive: Boolean,
    ): String {
        val isActive = PlayerConfig.config.isCacheActive()
        if (isActive) {
            return ""
        } else if (isHLS) {
            return ""
        } else if (targetPlayUrl.startsWith("http://127.0.0.1")) {
            return ""
        } else if (!targetPlayUrl.startsWith("http")) {
            return ""
        } else {
            val instance = CapaToast
            // When the value is positive and not 3, the prefix gains the "redcronet:" segment.
            val useNetworkLibrary = instance.networkType() > 0 && instance.networkType() != 3
            return if (useNetworkLibrary) {
                if (isLive)
                    "ijklivehook:redcronet:"
                else
                    "redlru:cache:ffio:redcronet:"
            } else {
                if (isLive)
                    "ijklivehook:"
                else
                    "redlru:cache:ffio:"
            }
        }
    }

    fun buildPlayUri(
        targetPlayUrl: String,
        videoController: VideoController,
    ): Uri {
        val uriPrefix = getPlayUrlPrefix(targetPlayUrl, videoController.isHlsMode(), videoController.isLive())
        return Uri.parse("$uriPrefix$targetPlayUrl")
    }

    /**
     * The prefix is computed again from the URL that follows it, so the same config and controller
     * state as buildPlayUri is needed to strip it.
     */
    fun removeCustomPrefix(
        uriWithCustomScheme: String,
        videoController: VideoController,
    ): Uri {
        val removePrefix = getPlayUrlPrefix(normalizeHttpScheme(uriWithCustomScheme), videoController.isHlsMode(), videoController.isLive())
        // removePrefix leaves the string as it is when the recomputed prefix is not actually at
        // its start.
        return Uri.parse(uriWithCustomScheme.removePrefix(removePrefix))
    }

    /**
     * Drops everything before the first "http"; a string that does not contain it is returned
     * unchanged.
     */
    fun normalizeHttpScheme(uriWithCustomScheme: String): String {
        return if (uriWithCustomScheme.contains("http"))
            "http" + uriWithCustomScheme.substringAfter("http")
        else
            uriWithCustomScheme
    }
}

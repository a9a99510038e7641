/*
 * Holds shared helpers for an IjkMediaPlayer-based video player. It builds an HTTP header value
 * from the device id and pushes a long sequence of player, format and codec options into a new
 * IjkMediaPlayer, based on a PlayerConfig and global settings. It also scans the device's
 * MediaCodec list for HEVC decoders and takes player instances from RedMediaPlayerPool in a fixed
 * order of preference. The remaining helpers size video containers, covers and feed widgets from a
 * width/height ratio and the screen width, and wrap event-bus posts and audio focus calls. The
 * header value is computed once and reused by every configureIjkPlayer call.
 */
package app.core.video.uri

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaCodecList
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import app.core.network.status.NetworkState
import xy.utils.device.DeviceUtils
import xy.utils.device.DisplayUtils
import xy.utils.eventbus.EventBus
import app.core.video.base.ContextHolder
import video.player.api.PlayerEnvironment
import app.core.video.config.PlayerConfig
import app.core.video.config.formatTransition
import app.core.video.event.PlayerEvent
import app.core.video.feed.RedFeedVideoWidget
import app.video.guide.GuideConfig
import app.media.player.pool.RedMediaPlayerPool
import player.source.VideoDataSource
import app.player.video.PageItem
import app.media.player.provider.PlayerProvider
import com.facebook.drawee.view.SimpleDraweeView
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import kotlin.math.min

object VideoUtils {
    /**
     * Computed on first access and kept for the life of the process. If the device id is missing
     * or malformed at that moment, the empty string is kept and later calls never retry.
     */
    val deviceIdForHeader: String by lazy { buildVideoHeader() }

    /**
     * Swaps two entries in place. If either index is out of range it does nothing, so an
     * odd-length list cannot throw here.
     */
    private fun swapItems(list: MutableList<String>, firstIndex: Int, secondIndex: Int) {
        if (list.size > firstIndex && list.size > secondIndex) {
            val temp = list[firstIndex]
            list[firstIndex] = list[secondIndex]
            list[secondIndex] = temp
        }
    }

    // 设备id按"-"分成5段，交换顺序后用"u"重新拼接
    fun buildVideoHeader(): String {
        // Returns "" for a null or empty id, for the literal "unknow", or for an id that does not
        // split into exactly five parts on "-". Worked example with parts a-b-c-d-e: swap(0,2)
        // gives c,b,a,d,e; swap(1,4) gives c,e,a,d,b; swap(3,4) gives c,e,a,b,d; the result is
        // "cueuaubud". The swaps share index 4, so their order changes the output.
        var httpHeader2: String? = DeviceUtils.deviceId()
        if (httpHeader2.isNullOrEmpty() || httpHeader2 == "unknow") {
            return ""
        }
        val split = httpHeader2.split("-")
        if (split.isEmpty() || split.size != 5) {
            return ""
        }
        logInfo("RedVideo", "original videoHttpHeader: $httpHeader2")
        val arrayList: MutableList<String> = ArrayList(split)
        swapItems(arrayList, 0, 2)
        swapItems(arrayList, 1, 4)
        swapItems(arrayList, 3, 4)
        return arrayList.joinToString("u")
    }

    /**
     * ijkMediaPlayer初始化所需要的option
     */
    fun configureIjkPlayer(ijkMediaPlayer: IjkMediaPlayer, videoController: PlayerConfig) {
        BgmController.reset()

        IjkMediaPlayer.native_setLogLevel(3)
        IjkMediaPlayer.native_setCallbackLogLevel(PlayerEnvironment.config.callbackLogLevel)
        // A non-empty GuideConfig.videoMediaCodecAllVideos overrides everything and is parsed with
        // toLong, so a non-numeric value throws NumberFormatException. Otherwise looping playback
        // or an API level below 25 gives 0, and every other case gives 1. Example: empty config,
        // no loop, API 28 gives 1.
        val videoMediaCodecAllValue = when {
            GuideConfig.videoMediaCodecAllVideos.isNotEmpty() -> GuideConfig.videoMediaCodecAllVideos.toLong()
            videoController.isLoop || Build.VERSION.SDK_INT < 25 -> 0L
            else -> 1L
        }
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "mediacodec-all-videos",
            videoMediaCodecAllValue
        )
        if (GuideConfig.isVideoProxyEnable) {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "http_proxy",
                GuideConfig.videoProxy
            )
        }

        // 设置mediacodec参数
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "mediacodec-auto-rotate",
            1
        )  //增加auto-rotate配置
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "mediacodec-handle-resolution-change",
            1
        )
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "overlay-format",
            "fcc-_es2"
        )
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
        // The three HEVC options are set only when HEVC is enabled and findHevcDecoderName
        // returned a name. With an empty name none of them is set and the player keeps its own
        // decoder choice.
        if (PlayerEnvironment.config.isHevcEnabled) {
            // 两个关键，找到具体的解码器
            val hevcDecoderName = findHevcDecoderName()
            if (hevcDecoderName.isNotEmpty()) {
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "async-init-decoder",
                    1L
                )
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "video-mime-type",
                    "video/hevc"
                ) // hevc/h265
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-default-name",
                    hevcDecoderName
                )
                logInfo("RedVideo_video_init", "播放器异步创建解码器：$hevcDecoderName")
            }
        }

        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "start-on-prepared",
            0
        )
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "http-detect-range-support",
            0
        ) // 是否强制打开http的206模式

        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48   // AVDISCARD_ALL
        )
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "video-first-no-i-frame",
            1
        )

        if (videoController.isLoudnessEqualization) {
            // An empty config string falls back to 1. Any other value is parsed with toLong and
            // throws if it is not numeric.
            val loopSeekPreloadNum = if (GuideConfig.videoLoopSeekPreload.isEmpty()) {
                1L
            } else {
                GuideConfig.videoLoopSeekPreload.toLong()
            }
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "loop-seek-preload",
                loopSeekPreloadNum
            )
        }

        if (videoController.isAccurateSeek) {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "enable-accurate-seek",
                1
            )
        }

        // Looping follows isAutoPlay only while the global looping switch is on; otherwise
        // setLooping is never called.
        if (PlayerEnvironment.config.isLoopingEnabled) {
            ijkMediaPlayer.setLooping(videoController.isAutoPlay)
        }

        // 300 * 1024 * 1024 = 314,572,800 bytes of disk for the cache directory.
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "cache_max_dir_capacity",
            300 * 1024 * 1024L
        ) //设置缓存文件最大占用的磁盘空间
        // cacheCapacity is multiplied by 1024 before it is passed, so 512 becomes 524,288.
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "cache_file_forwards_capacity",
            videoController.cacheCapacity * 1024.toLong()
        ) // 视频播放前端缓存
        val wifi: Boolean = NetworkState.isWifi
        val mobile: Boolean = NetworkState.isCellular
        // Only wifi and cellular count as a network here, so any other transport takes the
        // no-network branch with render-wait-start 0.
        val networkIsNone = !wifi && !mobile
        if (networkIsNone) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "render-wait-start", 0L)
        } else {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "render-wait-start", 1L)
        }

        // A blank path, including whitespace only, falls back to the default directory. A "/" is
        // appended in both branches, so callers pass directories without a trailing slash.
        if (!videoController.videoCachePath.isBlank()) {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "cache_file_dir",
                videoController.videoCachePath + "/"
            )
        } else {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "cache_file_dir",
                PlayerEnvironment.config.defaultCacheDir + "/"
            )
        }
        val addrInfoTimeout = PlayerEnvironment.config.addrInfoTimeout
        // A zero or negative timeout leaves addrinfo_timeout unset.
        if (addrInfoTimeout > 0) {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "addrinfo_timeout",
                addrInfoTimeout
            ) // DNS解析超时时间
        }
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "auto_save_map",
            1
        ) // 自动缓存已经下载的数据

        // speed-release:  释放cdn，   speed-reconnect：重新解析cdn（底层自动）
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "speed-release", 1L)
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "speed-reconnect", 1L)
        val maxBufferSize = PlayerEnvironment.config.maxBufferSize
        // A positive maxBufferSize turns smart cache off and is scaled by 1024 (4096 gives
        // 4,194,304). Otherwise smart cache stays on with a fixed 8192 * 1024 = 8,388,608.
        if (maxBufferSize > 0) {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "smart-cache-duration-enable",
                0L
            )
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "max-buffer-size",
                maxBufferSize * 1024L
            )
        } else {
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "smart-cache-duration-enable",
                1L
            )
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "max-buffer-size",
                8192 * 1024.toLong()
            ) // 8M
        }

        // httpDnsHeader is appended after a CRLF only when the header switch is on and both
        // strings are non-empty. If the device header is empty, "headers" is set to the empty
        // string and the DNS header is dropped too.
        var header = deviceIdForHeader
        if (PlayerEnvironment.config.isHeaderEnabled
            && videoController.httpDnsHeader.isNotEmpty()
            && header.isNotEmpty()
        ) {
            header += "\r\n" + videoController.httpDnsHeader
        }
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "headers",
            header
        )
        logInfo("RedVideo", "[RedVideoUtils]initIjkMediaPlayerOptions, 设置header：$header")
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "reconnect",
            1
        ) //是否支持 断线重连（http/https）
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "reconnect_streamed",
            1
        ) // 启用即使是流媒体也重连
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "timeout",
            3 * 1000000.toLong()
        ) // 网络报错阀值
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "connect_timeout",
            3 * 1000000.toLong()
        ) // 网络连接阀值
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "restart-connect-count",
            2
        ) // 总共需要2次重连一个源地址
        // Both socket buffers get 292 * 1000 = 292,000.
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "recv_buffer_size",
            292 * 1000.toLong()
        )    // socket接收队列buffer大小
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "send_buffer_size",
            292 * 1000.toLong()
        )
        // 直播参数优化
        if (videoController.isLive) {
            // The live branch runs after the general options, so the skip_loop_filter value set at
            // its end takes the place of the general value set above for live playback.
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "live-max-cache-duration-in-ms",
                5000L
            )

            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "probesize",
                1024.toLong()
            ) // 探测大小
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "formatprobesize",
                2048.toLong()
            )
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "fpsprobesize",
                1.toLong()
            ) // 探测帧数
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "analyzemaxduration",
                100.toLong()
            )
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "flush_packets",
                1.toLong()
            ) // 启用实时刷新
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_CODEC,
                "skip_loop_filter",
                0
            )
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "seekable", 0L)
        }

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "thread-opt", 1L)

        // seekAtStart
        if (videoController.isAutoLoop) {
            logAssert(
                "RedVideo_video_track_start✅",
                "RedVideoUtils 续播起点：" + videoController.seekPosition
            )
            // Only auto-loop playback starts at seekPosition; all other playback starts from the
            // player's default position.
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "seek-at-start",
                videoController.seekPosition
            )
        }

        // SoundGain
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "af-force-output-format-sample-fmt",
            1
        )
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "af-force-output-sample-fmt", 1)
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "speed-switch-cdn", 1)
        // Only protocolType 2 adds bquic and only 3 adds dns_cache_clear; any other value adds
        // neither.
        if (CapaToast.protocolType == 2) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "bquic", 1)
        }
        if (CapaToast.protocolType == 3) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
        }
        val firstCacheDurationMs = PlayerEnvironment.config.firstCacheDurationMs
        if (firstCacheDurationMs > 0) {
            // 目的是先缓存数据到firstCacheDurationMs再进行播放
            ijkMediaPlayer.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "first-cache-duration-before-play-in-ms",
                firstCacheDurationMs.toLong()
            )
        }
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "af_changed", 1)
        // The audio filter string is "volume=" plus the string form of loudnessOffset plus "dB".
        // af_changed is set just before it.
        ijkMediaPlayer.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "af",
            "volume=" + videoController.loudnessOffset + "dB"
        )
    }

    /**
     * 获取硬解码是不是解码成功
     */
    fun getVideoDecoderType(mp: IjkMediaPlayer): Int {
        // Traced mapping of the raw decoder value: 1 stays 1, 2 becomes 0, and anything else,
        // including an unset value, becomes -1.
        val videoDecoder = mp.getVideoDecoder()
        return when (videoDecoder) {
            1 -> 1
            2 -> 0
            else -> -1
        }
    }

    fun hasHevcCodec(): Boolean {
        // Builds a new MediaCodecList on each call. Returns true at the first decoder (not
        // encoder) whose name contains "hevc" in any case.
        val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodecList.codecInfos
        for (codecInfo in codecInfos) {
            val isEncoder = codecInfo.isEncoder
            val codecName = codecInfo.name
            if (!isEncoder && codecName.contains("hevc", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only for an HEVC decoder name that isAllowedCodec rejects, that is, one
     * starting with "OMX." but not "OMX.google.". Example: "OMX.vendor.hevc.decoder" gives true,
     * "c2.android.hevc.decoder" does not.
     */
    fun hasOmxHevcCodec(): Boolean {
        val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodecList.codecInfos
        for (codecInfo in codecInfos) {
            val isEncoder = codecInfo.isEncoder
            val codecName = codecInfo.name
            if (!isEncoder && codecName.contains("hevc", ignoreCase = true)) {
                if (!isAllowedCodec(codecName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The mirror of hasOmxHevcCodec. It returns true for an HEVC decoder whose name does not start
     * with "OMX.", or starts with "OMX.google.".
     */
    fun hasNonOmxHevcCodec(): Boolean {
        val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodecList.codecInfos
        for (codecInfo in codecInfos) {
            val isEncoder = codecInfo.isEncoder
            val codecName = codecInfo.name
            if (!isEncoder && codecName.contains("hevc", ignoreCase = true)) {
                if (isAllowedCodec(codecName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Examples: "OMX.google.hevc.decoder" gives true, "OMX.vendor.hevc.decoder" gives false, and
     * "c2.android.hevc.decoder" gives true. The "OMX.google." test must come first because that
     * prefix also starts with "OMX.".
     */
    fun isAllowedCodec(codecName: String): Boolean {
        if (codecName.startsWith("OMX.google.")) {
            return true
        }
        return !codecName.startsWith("OMX.")
    }

    /**
     * Matches the narrower substring "video.decoder.hevc", so a decoder named only with "hevc"
     * makes hasHevcCodec true but is not found here. It returns the first match in list order and
     * skips names starting with "OMX.google.". It returns "" when nothing matches.
     */
    private fun findHevcDecoderName(): String {
        val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodecList.codecInfos

        for (codecInfo in codecInfos) {
            val isEncoder = codecInfo.isEncoder
            val codecName = codecInfo.name

            if (!isEncoder && codecName.contains("video.decoder.hevc", ignoreCase = true)) {
                if (!codecInfo.name.startsWith("OMX.google.")) {
                    return codecInfo.name
                }
            }
        }
        return ""
    }

    // 获取player实例对象
    fun obtainPlayer(
        dataSource: VideoDataSource,
        mediaPlayerFactory: PlayerProvider<out PageItem>,
        viewHash: Int
    ): Pair<PageItem, Int> {
        // Tries peekPlayer, then findPlayer, then takeRecycledOrNewMediaPlayer, and returns at the
        // first hit. The second value of the pair records the source: 2, 1 or 0 respectively. The
        // last step always yields an instance, so a player is always returned.
        val pool = RedMediaPlayerPool
        pool.peekPlayer(dataSource, viewHash)?.let {
            logInfo(
                "RedVideo_Pool💦",
                "[RedVideoUtils].obtainRedIjkMediaPlayer ${formatTransition(dataSource.state)} ${it.identifier} 通过 takePlayingMediaPlayer 获取到 playingQueue 中的播放器实例"
            )
            return Pair(it, 2)
        }
        pool.findPlayer(dataSource, viewHash)?.let {
            logInfo(
                "RedVideo_Pool💦",
                "[RedVideoUtils].obtainRedIjkMediaPlayer ${formatTransition(dataSource.state)} ${it.identifier} 通过 takePreparedMediaPlayer 获取到 preparedQueue 中的播放器实例"
            )
            return Pair(it, 1)
        }
        pool.takeRecycledOrNewMediaPlayer(dataSource, viewHash, mediaPlayerFactory).let {
            logInfo(
                "RedVideo_Pool💦",
                "[RedVideoUtils].obtainRedIjkMediaPlayer ${formatTransition(dataSource.state)} ${it.identifier} 通过 takeMediaPlayer 获取到 recycledQueue 中的播放器实例，或者是新创建的实例"
            )
            return Pair(it, 0)
        }
    }

    // 高度按宽高比计算，宽高比最大取16:9
    private fun computeMaxRatioHeight(targetWidth: Int, videoRatio: Float): Int {
        // 1.7777778 is 16/9, and only the upper side is clamped. With width 1080: ratio 2.0 gives
        // 1080 / 1.7777778 = 607; ratio 1.0 gives 1080; ratio 0.5 gives 2160.
        val max = 1.7777778f
        return (targetWidth / min(videoRatio, max)).toInt()
    }

    fun layoutViewGroup(viewGroup: ViewGroup, ratioWH: Float) {
        val layoutParams = viewGroup.layoutParams
        // Width is always the full screen width; only the height depends on the ratio.
        layoutParams.width = DisplayUtils.screenWidth()
        layoutParams.height = computeMaxRatioHeight(DisplayUtils.screenWidth(), ratioWH)
        viewGroup.layoutParams = layoutParams
    }

    // 封面计算
    fun sizeCoverView(coverView: SimpleDraweeView, ratioWH: Float) {
        val layoutParams = coverView.layoutParams
        // Below 0.75 the height is capped at screenWidth / 0.75 and the width shrinks to keep the
        // ratio. With width 1080: ratio 0.5 gives 1440 high and 720 wide; ratio 1.0 gives 1080 by
        // 1080.
        val realHeight =
            if (ratioWH < 0.75) (DisplayUtils.screenWidth() / 0.75).toInt() else (DisplayUtils.screenWidth() / ratioWH).toInt()
        val realWidth =
            if (ratioWH < 0.75) (realHeight * ratioWH).toInt() else DisplayUtils.screenWidth()
        layoutParams.height = realHeight
        layoutParams.width = realWidth
        coverView.layoutParams = layoutParams
    }

    fun layoutFeedWidget(
        redFeedVideoWidget: RedFeedVideoWidget,
        isFollowFeed: Boolean,
        ratioWH: Float,
        isFollowSinglePictureClickV2: Boolean = false
    ) {
        val params = redFeedVideoWidget.layoutParams

        val min = 0.75f
        val max = 16.0f / 9.0f

        // In the follow feed the V2 flag reuses the sizeCoverView height rule. Ratios below 1 use
        // 64% of the width, so 1080 at 0.8 gives 691.2 / 0.8 = 864. Other ratios first subtract
        // 30dp converted with the system display metrics: at density 3 that is 90px, so ratio 1.5
        // gives (1080 - 90) / 1.5 = 660.
        val height = if (isFollowFeed) {
            if (isFollowFeed) {
                if (isFollowSinglePictureClickV2) {
                    if (ratioWH < 0.75) {
                        (DisplayUtils.screenWidth() / 0.75).toInt()
                    } else {
                        (DisplayUtils.screenWidth() / ratioWH).toInt()
                    }
                } else if (ratioWH < 1.0) {
                    (DisplayUtils.screenWidth() * 0.64 / ratioWH).toInt()
                } else {
                    ((DisplayUtils.screenWidth() - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 30f,
                        Resources.getSystem().displayMetrics
                    ).toInt()) / ratioWH).toInt()
                }
            } else if (DisplayUtils.screenHeight()
                    .toFloat() / DisplayUtils.screenWidth() > max
            ) {
                computeClampedHeight(DisplayUtils.screenWidth(), ratioWH, min, max)
            } else {
                computeClampedHeight(DisplayUtils.screenWidth(), ratioWH, 1.0f, max)
            }
        } else {
            // Outside the follow feed the ratio is clamped to [0.75, 16/9]. With width 1080, 0.5
            // gives 1440 and 2.0 gives 607.
            computeClampedHeight(DisplayUtils.screenWidth(), ratioWH, min, max)
        }

        // The params object is changed in place and is not set back with setLayoutParams, unlike
        // the two sizing methods above.
        params.height = height
        if (isFollowFeed) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT. The width is the screen width with the V2
            // flag, 64% of it for ratios below 1, and otherwise matches the parent.
            params.width =
                if (isFollowSinglePictureClickV2) DisplayUtils.screenWidth() else if (ratioWH < 1.0) (DisplayUtils.screenWidth() * 0.64).toInt() else -1
        } else {
            params.width = -1
        }
    }

    /**
     * Example with width 1080 and range [0.75, 16/9]: ratio 0.5 is below the minimum and gives
     * 1440; ratio 1.2 is inside and gives 900.
     */
    private fun computeClampedHeight(targetWidth: Int, ratio: Float, ratioMin: Float, ratioMax: Float): Int {
        return when {
            ratio < ratioMin -> (targetWidth / ratioMin).toInt()
            ratio > ratioMax -> (targetWidth / ratioMax).toInt()
            else -> (targetWidth / ratio).toInt()
        }
    }

    fun postEvent(id: Int) {
        // Wraps the id in a PlayerEvent and posts it on the shared EventBus, so any subscriber to
        // PlayerEvent receives it.
        EventBus.post(PlayerEvent(id))
    }

    fun requestAudioFocus2() {
        val audioManager =
            ContextHolder.appContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Uses the application context, so the call does not hold an Activity. No listener is
        // passed, so focus changes are not reported back to this code.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, 2)
    }

    fun abandonAudioFocus2() {
        val audioManager =
            ContextHolder.appContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Abandons with a null listener, matching the null listener used in requestAudioFocus2.
        audioManager.abandonAudioFocus(null)
    }

    fun postResetEvent() {
        // -1 is the id used for the reset event and goes through the same PlayerEvent path as
        // postEvent.
        postEvent(-1)
    }
}

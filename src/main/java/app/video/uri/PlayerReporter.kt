/*
 * Turns a PlayerState snapshot into APM custom trace events. Each public function reads values
 * from the model and builds an attribute map, often starting from buildCommonParams. It then names
 * the event with one of the private key constants and, in most functions, calls send().
 * reportPlayerInfo and reportConnectionTime choose a timing event from an incoming code and pass a
 * duration through reportEvent, which is the only path that sets a duration. The functions keep no
 * state of their own, so the model's timestamps for a stage must be filled in before the matching
 * report call.
 */
@file:JvmName("PlayerReporter")

package app.video.uri

import apm.event.ApmEvent
import apm.event.ApmEvent.CustomData
import apm.event.EventType
import app.player.config.PlayerState
import video.player.api.PlayerInfoCode

/**
 * These strings serve as event names; the connection and stage names are paired with a duration
 * through reportEvent.
 */
private const val TCP_CONNECTIONS_TAKES_TIME: String = "player_tcp_connections_takes_time"
private const val HTTP_CONNECTIONS_TAKES_TIME: String = "player_http_connections_takes_time"
private const val ESTABLISHING_CONNECTIONS_TAKES_TIME: String = "player_establishing_connections_takes_time"
private const val AUDIO_VIDEO_FORMAT_DETECTION_TIME_CONSUMING: String = "player_audio_video_format_detection_time_consuming"
private const val INITIAL_DECODER_TIME_CONSUMING: String = "player_initial_decoder_time_consuming"
private const val MEDIA_META_TIME_CONSUMING: String = "player_media_meta_time_consuming"
private const val MEDIA_FIRST_V_FRAME_PKT_CONSUMING: String = "player_first_v_frame_pkt_consuming"
private const val FIRST_FRAME_DECODER_TIME_CONSUMING: String =
    "player_video_first_frame_decoding_rendering_time_consuming"
private const val FIRST_SCREEN_TIME_CONSUMING: String = "player_first_screen_time_consuming"
private const val TCP_WILL_CONNECT_STATUS: String = "player_will_tcp_connect_status"
private const val TCP_CONNECT_STATUS_OK: String = "player_tcp_connect_status_success"
private const val TCP_CONNECT_STATUS_FAIL: String = "player_tcp_connect_status_fail"
/**
 * The two rate names are used both as the event name and as the attribute key that carries the
 * computed ratio.
 */
private const val CATON_TIME_RATE = "player_caton_time_rate"
private const val CATON_COUNT_RATE = "player_caton_count_rate"
private const val MATRIX_VIDEO_BUFFERING_AVG_TIM = "matrix_video_average_stuck_time"
private const val MATRIX_VIDEO_BUFFER_INTERVAL_AVG_TIM = "matrix_video_average_stuck_interval_time"
private const val ONLINE_TCP_COUNT = "player_online_tcp_count"
private const val TCP_COUNT = "player_tcp_count"
private const val ONlINE_PLAY_DURATION = "player_online_play_duration"
private const val TOTAL_PLAY_DURATION = "player_total_play_duration"
private const val CDN_HOST = "player_cdn_host"


// 上报平均卡顿间隔
fun reportAverageStuckInterval(model: PlayerState) {
    // The average interval is bufferIntervalTime divided by catonCount, guarded so that zero
    // stalls reports 0L instead of dividing by zero; e.g. 1200 over 4 stalls gives 300.
    val params = mapOf(
        "CDN_host" to model.cdnHost(),
        "video_url" to model.videoUrl(),
        "CDN_ip" to model.cdnIp(),
        TOTAL_PLAY_DURATION to model.totalPlayDuration(),
        "http_error" to model.httpError,
        "tcp_error" to model.tcpError,
        "start_time" to model.startTime,
        "avg_buffer_interval_time" to if (model.catonCount() > 0) model.bufferIntervalTime() / model.catonCount() else 0L
    )
    // The event type is set, named custom data with the attributes is attached, and send()
    // dispatches it.
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(MATRIX_VIDEO_BUFFER_INTERVAL_AVG_TIM)
                .setAttributes(params)
        ).send()
}

// 上报平均卡顿时长
fun reportAverageStuckTime(model: PlayerState) {
    // Totals are sent beside the averages so both can be checked. avg_buffering_time divides by
    // catonCount when it is at least 1. avg_buffer_interval_time divides by catonCount - 1 and
    // needs at least two stalls; e.g. 3 stalls with bufferIntervalTime 1000 gives 500, otherwise
    // 0L.
    val params = mapOf(
        "CDN_host" to model.cdnHost(),
        "video_url" to model.videoUrl(),
        "CDN_ip" to model.cdnIp(),
        TOTAL_PLAY_DURATION to model.totalPlayDuration(),
        "http_error" to model.httpError,
        "tcp_error" to model.tcpError,
        "start_time" to model.startTime,
        "catonTimeTotal" to model.catonTime(),
        "catonCount" to model.catonCount(),

        "bufferIntervalTimeTotal" to model.bufferIntervalTime(),
        "catonCountOnFirstRending" to model.catonCountOnFirstRendering,
        "catonTimeTotalOnFirst" to model.catonTimeOnFirst,

        "avg_buffering_time" to if (model.catonCount() > 0) model.catonTime() / model.catonCount() else 0L,
        "avg_buffer_interval_time" to if (model.catonCount() > 1) model.bufferIntervalTime() / (model.catonCount() - 1) else 0L
    )
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(MATRIX_VIDEO_BUFFERING_AVG_TIM)
                .setAttributes(params)
        ).send()
}

// 上报卡顿频率(计数)
fun reportCatonCountRate(model: PlayerState) {
    // The common map is a fresh mutable copy, so adding CDN_ip here does not touch other events.
    val params = buildCommonParams(model)
    params["CDN_ip"] = model.cdnIp()
    // The count is turned into a Float before dividing so the ratio keeps its fraction; e.g. 3
    // stalls over a playDuration of 60 gives 0.05.
    params[CATON_COUNT_RATE] = (model.catonCount().toFloat() / model.playDuration())
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(CATON_COUNT_RATE)
                .setAttributes(params)
        ).send()
}


// 上报播放时长上的卡顿占比 (耗时)
fun reportCatonTimeRate(model: PlayerState) {
    val params = buildCommonParams(model)
    params["CDN_ip"] = model.cdnIp()
    // The stall-time share divides by totalPlayDuration rather than the playDuration used for the
    // count rate; e.g. catonTime 1500 over 30000 gives 0.05.
    params[CATON_TIME_RATE] = model.catonTime().toFloat() / model.totalPlayDuration()
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(CATON_TIME_RATE)
                .setAttributes(params)
        ).send()
}

// 上报创建tcp连接的状态(计数)
fun reportTcpConnectStatus(model: PlayerState, isConnect: Boolean) {
    // One event is sent per call, and isConnect only picks which of the two event names it
    // carries, so outcomes are counted by event name.
    val params = buildCommonParams(model)
    params["CDN_ip"] = model.cdnIp()
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(if (isConnect) TCP_CONNECT_STATUS_OK else TCP_CONNECT_STATUS_FAIL)
                .setAttributes(params)
        ).send()
}

// 上报单次播放时长上的建连情况 (计数)
fun reportOnlineTcpCount(model: PlayerState) {
    // Built by hand instead of with buildCommonParams; the declared Any value type means every
    // value put here must be non-null.
    val params: MutableMap<String, Any> = mutableMapOf()
    params[TCP_COUNT] = model.tcpCount()
    params[CDN_HOST] = model.cdnHost()

    //在线播放时长
    params[ONlINE_PLAY_DURATION] = model.onlinePlayDuration()
    //播放时长
    params[TOTAL_PLAY_DURATION] = model.totalPlayDuration()
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(ONLINE_TCP_COUNT)
                .setAttributes(params)
        ).send()
}

// 构建卡顿信息事件，不调用 send()
fun reportCatonInfo(playerCountP: Int, playerIdP: Long, videoLengthInSecP: Long, cdnP: String) {
    // The attributes are fixed to these five keys, with businessLine set to the constant "video".
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName("apm_video_caton_info")
                .setAttributes(
                    mapOf(
                        "businessLine" to "video",
                        "playerCount" to playerCountP,
                        "playerId" to playerIdP,
                        "video_length_in_sec" to videoLengthInSecP,
                        "cdn" to cdnP
                    )
                )
        )
}

// 上报创建tcp连接的时机(计数)
fun reportWillTcpConnectStatus(model: PlayerState) {
    // Carries only the common attributes and adds no CDN_ip.
    val params = buildCommonParams(model)
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(TCP_WILL_CONNECT_STATUS)
                .setAttributes(params)
        ).send()
}

/**
 * Returns a new map on each call, holding the five attributes shared by several events, which
 * callers then extend.
 */
private fun buildCommonParams(model: PlayerState): MutableMap<String, Any> {
    return mutableMapOf(
        "is_soft_encoder" to (model.isSoftEncoder()),
        "is_preloading" to (model.isPreloading()),
        "CDN_host" to (model.cdnHost()),
        "video_url" to (model.videoUrl()),
        "codec_name" to (model.codecName()),
    )
}


/**
 * The only helper that attaches a duration; took is passed through unchanged, in whatever unit the
 * model's timestamps use.
 */
private fun reportEvent(eventName: String, took: Long, params: Map<String, Any>) {
    ApmEvent().setEventType(EventType.CUSTOM_EVENT_TRACE)
        .setCustomData(
            CustomData()
                .setName(eventName)
                .setDuration(took)
                .setAttributes(params)
        ).send()
}


/**
 * Sends one stage timing for the info code given; codes without a branch send nothing.
 */
fun reportPlayerInfo(model: PlayerState, extra: Int, info: PlayerInfoCode) {
    // Below a firstTcpCount of 1000 the preloading flag is reported as 1 whatever isPreloading()
    // returns; otherwise the model's value is used.
    val is_preloading = if (model.firstTcpCount() < 1000) 1 else model.isPreloading()

    // Shared by every stage branch except rendering start; note its keys are url and server_ip
    // rather than video_url and CDN_ip.
    val params = mapOf(
        "is_soft_encoder" to model.isSoftEncoder(),
        "is_preloading" to is_preloading,
        "CDN_host" to model.cdnHost(),
        "url" to model.videoUrl(),
        "server_ip" to model.cdnIp(),
        "first_tcp_count" to model.firstTcpCount(),
    )

    when (info) {
        // Each stage is measured from the end of the stage before it, so consecutive events chain;
        // e.g. inputStartTime 100 and openInputEndTime 350 give 250.
        PlayerInfoCode.INFO_OPEN_INPUT -> {
            reportEvent(
                ESTABLISHING_CONNECTIONS_TAKES_TIME,
                (model.openInputEndTime() - model.inputStartTime()),
                params
            )
        }

        PlayerInfoCode.INFO_FIND_STREAM_INFO -> {
            reportEvent(
                AUDIO_VIDEO_FORMAT_DETECTION_TIME_CONSUMING,
                (model.findStreamInfoEndTime() - model.openInputEndTime()),
                params
            )
        }

        PlayerInfoCode.INFO_COMPONENT_OPEN -> {
            reportEvent(
                INITIAL_DECODER_TIME_CONSUMING,
                (model.componentOpenEndTime() - model.findStreamInfoEndTime()),
                params
            )
        }

        PlayerInfoCode.INFO_PREPARED -> {
            reportEvent(
                MEDIA_META_TIME_CONSUMING,
                (model.preparedTime() - model.componentOpenEndTime()),
                params
            )
        }

        // Measured from inputStartTime rather than the previous stage, so this span overlaps the
        // earlier stage durations.
        PlayerInfoCode.INFO_FIRST_PACKET_IN_DECODER -> {
            reportEvent(
                MEDIA_FIRST_V_FRAME_PKT_CONSUMING,
                (model.firstPacketTime() - model.inputStartTime()),
                params
            )
        }

        PlayerInfoCode.INFO_DECODED_START -> {
            reportEvent(
                FIRST_FRAME_DECODER_TIME_CONSUMING,
                (model.decodedStartTime() - model.firstPacketTime()),
                params
            )
        }

        // Rendering start builds its own map so it can add extra and codec_name; a null or empty
        // codec name is sent as "".
        PlayerInfoCode.INFO_RENDERING_START -> {
            val params1 =
                mapOf(
                    "is_soft_encoder" to model.isSoftEncoder(),
                    "is_preloading" to is_preloading,
                    "CDN_host" to model.cdnHost(),
                    "url" to model.videoUrl(),
                    "server_ip" to model.cdnIp(),
                    "first_tcp_count" to model.firstTcpCount(),
                    "first_screen_time_extra" to extra,
                    "codec_name" to (if (model.codecName().isNullOrEmpty()) "" else model.codecName() as String),
                )
            // The duration is firstScreenTime as stored on the model, not a difference of two
            // timestamps.
            reportEvent(
                FIRST_SCREEN_TIME_CONSUMING,
                model.firstScreenTime(),
                params1
            )
        }

        else -> {}
    }
}

/**
 * Only the two codes listed produce an event; any other value of what is ignored.
 */
fun reportConnectionTime(model: PlayerState, what: Int) {
    when (what) {
        2 -> {
            // The HTTP event adds http_code and http_error to the TCP fields; its host key is
            // spelled CDN_HOST, unlike CDN_host elsewhere.
            val params = mapOf(
                "CDN_HOST" to model.cdnHost(),
                "url" to model.videoUrl(),
                "server_ip" to model.cdnIp(),
                "tcp_error" to model.tcpError,
                "http_code" to model.httpCode,
                "http_error" to model.httpError,
            )
            // The duration is the HTTP end time minus the start time, so both must be set before
            // this code arrives.
            reportEvent(
                HTTP_CONNECTIONS_TAKES_TIME,
                (model.httpConnectEndTime() - model.httpConnectStartTime()),
                params
            )
        }

        131074 -> {
            // The TCP event carries only the TCP error with host, url and server address, and its
            // duration is the TCP end time minus the start time.
            val params = mapOf(
                "CDN_HOST" to model.cdnHost(),
                "url" to model.videoUrl(),
                "server_ip" to model.cdnIp(),
                "tcp_error" to model.tcpError,
            )
            reportEvent(
                TCP_CONNECTIONS_TAKES_TIME,
                (model.tcpConnectEndTime() - model.tcpConnectStartTime()),
                params
            )
        }
    }
}

/*
 * Sends tracker events about video playback. One event carries codec attributes from a
 * PlayerState. The other records whether establishing the video connection succeeded or failed.
 * Both start from createBuilder, which sets the page and an API target with action skip.
 * buildReport then adds the URL, CDN and preload/soft-encoder fields plus a custom name and type.
 * Each public method builds a new builder and ends with report, so no state is kept between calls.
 */
package app.establish

import apm.event.TrackerEventBuilder
import app.player.config.PlayerState
import app.proto.ProtoMessages

/**
 * 建联接口探针打点
 */
object TrackReporter {

    /**
     * 上报视频模型字段信息
     */
    fun reportVideoModel(model: PlayerState) {
        createBuilder()
            .setModelAttributes {
                // softEncoderFlag is sent here as its string form, while buildReport turns the
                // same flag into a boolean.
                softEncoder = model.softEncoderFlag.toString()
                decoder = model.decoder
                encoder = model.encoder
                // profile may be null and is sent as 0 in that case.
                profile = model.profile ?: 0
                level = model.level
                codecType = model.codecType
            }
            .report()
    }

    /**
     * 上报视频建联状态
     */
    fun reportEstablishTarget(model: PlayerState, isConnect: Boolean) {
        // isConnect picks the success or failure event type under the same custom name.
        buildReport(
            model,
            "andr_video_establish_target",
            if (isConnect) ProtoMessages.NativeEventType.NATIVE_CUSTOM_TYPE_SUCCESS
            else ProtoMessages.NativeEventType.NATIVE_CUSTOM_TYPE_FAILURE
        )
            .report()
    }

    private fun createBuilder(): TrackerEventBuilder {
        return TrackerEventBuilder()
            .setCapaPage { setPageInstance(ProtoMessages.PageType.nonui_capa_page) }
            .setApiTarget {
                targetType = ProtoMessages.TargetType3.api_target
                action = ProtoMessages.ActionType.skip
            }
    }

    private fun buildReport(
        model: PlayerState,
        customName: String,
        customType: ProtoMessages.NativeEventType
    ): TrackerEventBuilder {
        return createBuilder()
            .setModelState {
                videoUrl = model.videoUrl
                cdnHost = model.cdnHost
                cdnIp = model.cdnIp
                // Only the value 1 counts as true; any other value, such as 0 or 2, is reported as
                // false.
                isPreloading = model.preloadFlag == 1
                isSoftEncoder = model.softEncoderFlag == 1
            }
            .setNameType {
                this.customName = customName
                this.customType = customType
            }
    }
}

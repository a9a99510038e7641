/*
 * Builds and reports tracking events about video playback setup from a PlayerState. Both public
 * methods start from the createBase event (non-UI page, API target, skip action), add their own
 * sections, then report it. send carries the setup timings and error code, while sendEstablish
 * carries the video source and CDN details, marked as success or failure. The object holds no
 * state, so the calls can run in any order.
 */
package app.establish

import app.player.config.PlayerState
import app.proto.ProtoMessages.EventAction
import app.proto.ProtoMessages.NativeEventType
import app.proto.ProtoMessages.PageType
import app.proto.ProtoMessages.TargetType3
import apm.event.TrackerEventBuilder

object VideoEstablishReporter {

    private fun createBase(): TrackerEventBuilder {
        return TrackerEventBuilder()
            .withPage {
                setPageType(PageType.nonui_capa_page)
            }
            .withEvent {
                setTargetType(TargetType3.api_target)
                setAction(EventAction.skip)
            }
    }

    private fun buildReport(
        model: PlayerState,
        customName: String,
        customType: NativeEventType
    ): TrackerEventBuilder {
        return createBase()
            .withVideoEstablishTarget {
                setVideoUrl(model.videoUrl)
                setCdnHost(model.cdnHost)
                setCdnIp(model.cdnIp)
                // A flag is true only when the value is exactly 1, so 0 or 2 both give false.
                setIsPreloading(model.preloading == 1)
                setIsSoftEncoder(model.softEncoder == 1)
            }
            .withNativeCustom {
                setCustomName(customName)
                setCustomType(customType)
            }
    }

    fun send(model: PlayerState) {
        createBase()
            .withEstablishProcess {
                // Here the encoder value is sent as its raw text, not as the 1-to-boolean test
                // used in buildReport.
                setSoftEncoder(model.softEncoder.toString())
                setWhiteScreenTime(model.whiteScreenTime)
                setFirstPlayTime(model.firstPlayTime)
                // A null error code is reported as 0, so it looks the same as a real code of 0.
                setErrorCode(model.errorCode ?: 0)
                setPrepareTime(model.prepareTime)
                setRenderTime(model.renderTime)
            }
            .report()
    }

    fun sendEstablish(
        model: PlayerState,
        isConnect: Boolean
    ) {
        // isConnect true gives the success type and false gives the failure type, under the same
        // custom name.
        val carrier =buildReport(
            model,
            "andr_video_establish_target",
            if (isConnect) NativeEventType.NATIVE_CUSTOM_TYPE_SUCCESS
            else NativeEventType.NATIVE_CUSTOM_TYPE_FAILURE
        )

        carrier.report()
    }
}

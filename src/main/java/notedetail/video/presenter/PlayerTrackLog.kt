/*
 * Writes one info log line, tagged PlayerTrackModel, with a player's startup timestamps and stage
 * costs for the given position.
 */
package notedetail.video.presenter

import app.log2.AppLog
import app.player.config.DebugInfo
import app.player.config.PlayerState

/**
 * Logs nine timestamps, t0 to t8, from the UI play trigger through the first rendered frame,
 * together with the gaps between them. Some gaps are subtracted here, while others come from
 * PlayerState's cost getters. The current global player count from DebugInfo is appended at the
 * end.
 */
internal fun PlayerState.logTrackTimes(position: Int) {
    AppLog.i("PlayerTrackModel",
        "position: $position, " +
                "url: ${getUrl()}, " +
                "UI 触发播放时间t0: ${getUiPlayTime()}, " +
                "触发 prepare 时的时间t1: ${getPrepareTime()}, " +
                "建立连接完成t2: ${getConnectedTime()}，" +
                " 音视频格式俦测完成t3: ${getFormatProbedTime()}, " +
                "解码器初始化完成t4: ${getDecoderInitedTime()}, " +
                "播放器prepared完成耗时t5: ${getPreparedTime()}, " +
                "第一个视频包进入解码器t6: ${getFirstPacketTime()}, " +
                "首帧视频解码完成t7: ${getFirstFrameDecodedTime()}, " +
                "首帧渲染完成 t8: ${getFirstFrameRenderedTime()}, " +
                "t1-t0: ${getPrepareTime() - getUiPlayTime()}, " +
                "t2-t1: ${getConnectedTime() - getPrepareTime()}, " +
                "音视频格式俦测耗时(t3-t2): ${getFormatProbeCost()}, " +
                "解码器初始化耗时(t4-t3): ${getDecoderInitCost()}, " +
                "播放器初始化耗时(t5-t4): ${getPreparedTime() - getDecoderInitedTime()}, " +
                "t6-t5: ${getFirstPacketTime() - getPreparedTime()}" +
                "首帧解码耗时(t7-t6): ${getFirstFrameDecodeCost()}, " +
                "首帧渲染耗时(t8 - t7): ${getFirstFrameRenderCost()}" +
                "， playerCount：${DebugInfo.PlayerCounter.getPlayerCount()}"
    )
}

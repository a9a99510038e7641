/*
 * Debug helper that writes a PlayerState's startup timing as a single error-level log line.
 */
package app.video.widget.di

import app.log2.AppLog
import app.player.config.DebugInfo
import app.player.config.PlayerState

/**
 * Logs the raw timestamps t0 to t8 under the "PlayerTrackModel" tag, then the gaps between them,
 * and appends DebugInfo.playerCount last. Some gaps are subtracted here: prepareTime 1200 and
 * uiPlayTime 1000 print t1-t0 as 200. The format-probe, decoder-init and first-frame gaps are read
 * from the state's own duration fields.
 */
fun PlayerState.print(position: Int) {
    AppLog.errorApp("PlayerTrackModel", "position: " + position +", "+
                "url: " + url +", " +
                "UI 触发播放时间t0: " + uiPlayTime + ", " +
                "触发 prepare 时的时间t1: " + prepareTime + ", " +
                "建立连接完成t2: " + connectTime + "， " +
                "音视频格式侦测完成t3: " + formatProbeTime + ", " +
                "解码器初始化完成t4: " + decoderInitTime + ", " +
                "播放器prepared完成耗时t5: " + playerPreparedTime + ", " +
                "第一个视频包进入解码器t6: " + firstPacketTime + ", " +
                "首帧视频解码完成t7: " + firstFrameDecodeTime + ", " +
                "首帧渲染完成 t8: " + firstFrameRenderTime + ", " +
                "t1-t0: " + (prepareTime - uiPlayTime) + ", " +
                "t2-t1: " + (connectTime - prepareTime) + ", " +
                "音视频格式侦测耗时(t3-t2): " + formatProbeDuration + ", " +
                "解码器初始化耗时(t4-t3): " + decoderInitDuration + ", " +
                "播放器初始化耗时(t5-t4): " + (playerPreparedTime - decoderInitTime) + ", " +
                "t6-t5: " + (firstPacketTime - playerPreparedTime) + "" +
                "首帧解码耗时(t7-t6): " + firstFrameDecodeDuration + ", " +
                "首帧渲染耗时(t8 - t7): " + firstFrameRenderDuration + "， " +
                "playerCount：" + DebugInfo.playerCount)
}

/*
 * Decides whether a video must be shrunk and, if so, re-encodes it on a priority worker task,
 * reporting through CompressCallback. execute reads the input's file info, rejects unreadable or
 * unsupported inputs, reuses an existing output, and passes through videos whose longer side is at
 * most 1920. Otherwise startCompress builds a 30 fps timeline and compiles it toward a 1920
 * target. Outcomes arrive asynchronously through the single compile listener slot of the shared
 * XavEditWrapper instance, which each listener outcome clears again.
 */
package app.media.importer

import android.os.SystemClock
import app.capa.commons2.CapaLog
import app.capa.videoedit.player.VideoMetaConfig
import app.videoedit.config.CompileConfigs
import app.videoedit.isWithinMaxSize
import com.lorvodex.capa.videotoolbox.compile.VideoProcessingException
import com.lorvodex.library.videoedit.XavEditSettings
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.callback.IXavCompileListener
import com.lorvodex.library.videoedit.media.XavAVFileInfo
import ui.toast.ToastUtils
import xy.utils.ext.deleteIfIsFile
import xy.utils.thread.task.PriorityRunnable
import java.io.File

class VideoCompressor(val input: String, private val output: String, private val compressCallback: CompressCallback) : PriorityRunnable("VideoCompr") {
    companion object {
        private const val TAG = "VideoCompressor"
    }

    interface CompressCallback {
        fun onProgress(progress: Int)
        fun onSuccess(original: String, output: String)
        fun onFailure(e: Exception)
    }

    /**
     * Kept in a field so the listener callbacks can destroy the timeline once compiling ends.
     */
    private var timeline: XavEditTimeline? = null

    /**
     * The timeline's longer side and the target size feed the compile config, with meta embedded;
     * startCompress treats a false result as an immediate failure.
     */
    private fun compileTimeline(timeline: XavEditTimeline?, output: String?, size: Int, meta: String?): Boolean {
        return XavEditWrapper.getInstance().compileTimelineWithConfig(timeline, output, 0, -1, 0, CompileConfigs.buildCompileConfig(Math.max(timeline!!.resolution.width, timeline.resolution.height), size, meta))
    }

    private fun startCompress(info: XavAVFileInfo, size: Int) {
        val start = SystemClock.elapsedRealtime()
        val listener = object : IXavCompileListener {
            override fun notifyCompileElapsedTime(p0: Float) {
            }

            // Cancel deletes the partial output and frees the editor but invokes no
            // CompressCallback method.
            override fun notifyCompileCancel(p0: Int) {
                deleteIfIsFile(File(output))
                timeline?.destroy()
                XavEditWrapper.getInstance().reclaimResources()
                XavEditWrapper.getInstance().setCompileListener(null)
            }

            // The engine's error code p0 is carried into the VideoProcessingException.
            override fun notifyCompileFailed(p0: Int) {
                deleteIfIsFile(File(output))
                timeline?.destroy()
                XavEditWrapper.getInstance().reclaimResources()
                XavEditWrapper.getInstance().setCompileListener(null)
                compressCallback.onFailure(VideoProcessingException(p0, "video compress error"))
            }

            override fun notifyCompileFinished() {
                timeline?.destroy()
                XavEditWrapper.getInstance().reclaimResources()
                XavEditWrapper.getInstance().setCompileListener(null)
                CapaLog.logDebug(TAG, "video compress success $output")
                compressCallback.onSuccess(input, output)
            }

            override fun notifyCompileProgress(p0: Int) {
                compressCallback.onProgress(p0)
            }

        }
        // Registered before the timeline is built and compiled, so this compile's callbacks reach
        // this listener.
        XavEditWrapper.getInstance().setCompileListener(listener)
        timeline = XavEditTimeline.createTimelineByFile(input, 0, -1)
        // The output is always re-timed to 30 fps, whatever the source rate.
        timeline?.changeVideoFrameRate(30)
        CapaLog.logDebug(TAG, "start compress $input")
        // The meta records the source's original dimensions, not the compressed ones.
        val meta = VideoMetaConfig(info.width, info.height)
        val success = compileTimeline(timeline, output, size, meta.toMetaComment())
        if (!success) {
            XavEditWrapper.getInstance().setCompileListener(null)
            // -100 marks a compile that could not be started, as opposed to codes reported through
            // notifyCompileFailed.
            compressCallback.onFailure(VideoProcessingException(-100, "XavEditWrapper.getInstance().compile() failed"))
        }
    }

    override fun execute() {
        val start = SystemClock.elapsedRealtime()
        XavEditWrapper.getAVFileInfo(input)?.also {
            // Only a toast; a 5000x3000 video still proceeds, and isWithinMaxSize alone decides
            // rejection.
            if (Math.max(it.width, it.height) > 4096) {
                ToastUtils.showNormalCenterRes(com.lorvodex.capa.lib.R.string.capa_import_too_large_video)
            }
            CapaLog.logDebug("VideoEditor", "read video information took ${SystemClock.elapsedRealtime() - start} ms")
            if (!isWithinMaxSize(it)) {
                compressCallback.onFailure(RuntimeException("$input was not supported by video editor"))
                return
            }
            // An existing output is trusted as a finished result; cancel and failure delete a
            // partial one.
            if (File(output).exists()) {
                CapaLog.logDebug(TAG, "$output exists, skip compress")
                compressCallback.onProgress(100)
                compressCallback.onSuccess(input, output)
                return
            }
            // For example 1080x1920 has longer side 1920, so the input path itself is reported as
            // the output; 2160x3840 goes on to compression.
            if (Math.max(it.width, it.height) <= 1920) {
                CapaLog.logDebug(TAG, "both side of video width and height were minumn than 1920, skip compress")
                compressCallback.onProgress(100)
                compressCallback.onSuccess(input, input)
                return
            }
            startCompress(it, 1920)
        } ?: compressCallback.onFailure(RuntimeException("$input file info could not be read"))
    }

    /**
     * Runs at construction, so the 4096 edit limit is in place before execute reads file info.
     */
    init {
        XavEditSettings.setCustomSetting(XavEditSettings.SettingKeys.MaxEditResolution, 4096L)
    }

    /**
     * 取消编译
     */
    fun cancel() {
        XavEditWrapper.getInstance().cancelCompile(0)
    }
}

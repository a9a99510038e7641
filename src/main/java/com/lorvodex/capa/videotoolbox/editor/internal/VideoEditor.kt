package com.lorvodex.capa.videotoolbox.editor.internal

import android.os.Handler
import android.os.Looper
import app.capa.commons2.CapaLog
import app.capa.videoedit.EditProxy
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.music.AnimationFilterEditor
import app.capa.videoedit.music.BackgroundMusicEditor
import app.capa.videoedit.music.OneKeyStyleEditor
import app.capa.videoedit.music.TransformPresenter
import app.capa.videoedit.music.VideoTimelineEditor
import app.videoedit.compile.CompileCallback
import app.videoedit.compile.VideoCompiler
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.compile.VideoProcessingException
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.callback.IXavCompileListener
import java.io.File

/**
 * The editor of one EditableVideo on the engine's timeline: its parts (the slices on the main
 * track, the background music) work on the timeline through one worker thread ([handler]) and
 * answer on the main thread. Without a timeline the editor has no parts.
 */
class VideoEditor(
    val timeline: XavEditTimeline?,
    private val wrapper: XavEditWrapper?,
    private val handler: Handler,
    val editableVideo: EditableVideo
) : EditProxy {

    private val actionExecutor = EditorActionExecutor(handler, Handler(Looper.getMainLooper()))

    private val timelineEditor: VideoTimelineEditor? = timeline?.let { VideoTimelineEditor(actionExecutor, it) }

    val musicEditor: BackgroundMusicEditor? = timeline?.let { BackgroundMusicEditor(actionExecutor, it) }

    val backgroundEditor: TransformPresenter? = timeline?.let { TransformPresenter(actionExecutor, editableVideo, it) }

    val resourceLoader: OneKeyStyleEditor? = timeline?.let { OneKeyStyleEditor(actionExecutor, it) }

    val filterEditor: AnimationFilterEditor? = timeline?.let { AnimationFilterEditor(actionExecutor, editableVideo, it) }

    /**
     * Puts the video's slices and its background music on the timeline.
     */
    fun initialize() {
        timelineEditor?.applyEditableVideo(editableVideo)
        musicEditor?.applyEditableVideo(editableVideo)
    }

    override fun getTimelineEditor(): TimelineEditor? = timelineEditor

    /**
     * The timeline editor; an editor built without a timeline has none and throws.
     */
    fun toTimelineEditor(): TimelineEditor = checkNotNull(timelineEditor) { "no timeline for ${'$'}{editableVideo.entrance}" }

    /**
     * A compiler of this editor's timeline into a file of [outputDir].
     */
    fun createCompiler(outputDir: File, callback: CompileCallback): VideoCompiler = Compiler(outputDir, callback)

    /**
     * Stops the worker (actions queued after this are skipped), releases the parts and the
     * timeline.
     */
    fun release() {
        actionExecutor.release()
        timelineEditor?.release()
        musicEditor?.release()
        backgroundEditor?.release()
        resourceLoader?.release()
        filterEditor?.release()
        handler.post {
            timeline?.destroy()
            handler.looper.quitSafely()
        }
    }

    private inner class Compiler(private val outputDir: File, private val callback: CompileCallback) :
        VideoCompiler, IXavCompileListener {

        @Volatile
        private var running = false
        private var isPre = false
        private var output: File? = null

        override fun startCompile(postFrom: String, isPre: Boolean) {
            this.isPre = isPre
            val file = File(outputDir, "${postFrom}_${System.currentTimeMillis()}.mp4")
            output = file
            outputDir.mkdirs()
            callback.onOutput(true, file)
            wrapper?.setCompileListener(this)
            running = wrapper?.compileTimeline(timeline, file.absolutePath, 0, -1, 0) == true
            // No listener call follows a compile that did not start (no engine, no timeline).
            if (!running) {
                wrapper?.setCompileListener(null)
                callback.onError(VideoProcessingException(-100, "compile of ${file.name} did not start"))
            }
        }

        override fun cancel() {
            if (running) {
                wrapper?.cancelCompile(0)
            }
        }

        override fun isRunning(): Boolean = running

        override fun notifyCompileElapsedTime(timeSecond: Float) {
        }

        override fun notifyCompileProgress(progress: Int) {
            callback.onProgress(progress / 100f)
        }

        override fun notifyCompileFinished() {
            finish()
            callback.onSuccess(output?.absolutePath.orEmpty(), isPre)
        }

        override fun notifyCompileCancel(cancelType: Int) {
            finish()
            // A cancelled compile leaves no partial file behind.
            output?.delete()
            callback.onCancel()
        }

        override fun notifyCompileFailed(errorCode: Int) {
            finish()
            CapaLog.logInfo(TAG, "compile failed: $errorCode")
            callback.onError(VideoProcessingException(errorCode, "video compile error"))
        }

        override fun notifyCompileBlackFrame() {
        }

        private fun finish() {
            running = false
            wrapper?.setCompileListener(null)
        }
    }

    private companion object {
        const val TAG = "VideoEditor"
    }
}

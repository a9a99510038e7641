/*
 * Sends a post session's video through the compiler and reports the result to one optional
 * listener. postVideo hands the session to prepareCompiler with false and an anonymous callback.
 * Success passes the output path to onProcessCb and error passes it an empty string. The success,
 * cancel and error paths each call VideoEditManager.cancelCompile.
 */
package app.capa.album.di

import app.capa.commons2.CapaLog
import app.capa.videoedit.VideoEditManager
import app.videoedit.compile.CompileCallback
import capa.login.switchmap.VideoProcessingManager
import capa.post.session.PostSession
import com.lorvodex.capa.videotoolbox.compile.VideoProcessingException
import java.io.File
import util.storage.getFileSize

/**
 * 发布管理类
 * */
class VideoPostManager {

    /**
     * Read only when the compile ends, so it may be set after postVideo is called; when it is null
     * the result is dropped.
     */
    var onProcessCb: ((String) -> Unit)? = null
    private val videoPostHelper = VideoProcessingManager()

    fun postVideo(postSession: PostSession) {

        videoPostHelper.prepareCompiler(postSession, false,
            object : CompileCallback {
                override fun onSuccess(video: String, isPre: Boolean) {
                    val videoFile = File(video)
                    CapaLog.logDebug("CapaPost_PostManager","onProcess completed " + video + "  prcess file size " + getFileSize(videoFile) / 1024 / 1024)
                    onProcessCb?.invoke(video)
                    // On success this runs after the listener is called, while the error path
                    // cancels before calling it.
                    VideoEditManager.cancelCompile()
                }

                override fun onCancel() {
                    VideoEditManager.cancelCompile()
                }

                override fun onProgress(progress: Float) {
                    CapaLog.logDebug("CapaPost_PostManager","onProcessProgress " + progress)
                }

                override fun onError(exception: VideoProcessingException) {
                    CapaLog.logDebug("CapaPost_PostManager","onProcessError " + exception)
                    VideoEditManager.cancelCompile()
                    onProcessCb?.invoke("")
                }

                override fun onOutput(isOutput: Boolean, outputFile: File) {

                }
            })
    }


}

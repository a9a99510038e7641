/*
 * Runs a video compile for a post session and keeps per-session values in preferences, under keys
 * built from a prefix plus the sessionId, reading back "" when absent.
 */
package capa.login.switchmap

import app.capa.commons.CapaPreferenceUtils
import app.capa.commons2.CapaLog
import app.capa.videoedit.VideoEditManager
import app.videoedit.compile.CompileCallback
import app.videoedit.compile.VideoCompiler
import capa.post.session.PostSession

class VideoProcessingManager {

    /**
     * 按 sessionId 保存编译输出路径和上传后的文件 id
     */
    companion object SessionStorage{
        private const val OUTPUT_PREFIX = "output_"
        const val VIDEO_UPLOAD_PREFIX = "video_upload"
        const val VIDEO_COVER_UPLOAD_PREFIX = "video_cover_upload"

        /**
         * The default writes an empty path, which getOutputPath cannot tell apart from no saved
         * path.
         */
        fun saveOutputPath(sessionId:String, outputPath: String = "") {
            CapaPreferenceUtils.putString(OUTPUT_PREFIX + sessionId, outputPath)
        }
        fun getOutputPath(sessionId: String): String {
            return CapaPreferenceUtils.getString(OUTPUT_PREFIX + sessionId, "")
        }

        fun saveVideoUploadId(sessionId: String, fileId: String) {
            CapaPreferenceUtils.putString(VIDEO_UPLOAD_PREFIX + sessionId, fileId)
        }
        fun getVideoUploadId(sessionId: String): String{
            return CapaPreferenceUtils.getString(VIDEO_UPLOAD_PREFIX + sessionId, "")
        }

        fun saveVideoCoverUploadId(sessionId: String, fileId: String) {
            CapaPreferenceUtils.putString(VIDEO_COVER_UPLOAD_PREFIX + sessionId, fileId)
        }
        fun getVideoCoverUploadId(sessionId: String): String{
            return CapaPreferenceUtils.getString(VIDEO_COVER_UPLOAD_PREFIX + sessionId, "")
        }

        /**
         * The cover upload id is kept; only the output path and video id are removed.
         */
        fun clearSession(sessionId: String){
            CapaPreferenceUtils.remove(OUTPUT_PREFIX + sessionId)
            CapaPreferenceUtils.remove(VIDEO_UPLOAD_PREFIX + sessionId)
        }
    }

    /**
     * Holds the compiler from the latest prepareCompiler call; cancelCompile and isCompiling act
     * on it, doing nothing or answering false while it is null.
     */
    var videoCompiler: VideoCompiler? = null

    fun cancelCompile() {
        videoCompiler?.cancel()
    }

    fun isCompiling(): Boolean {
        return videoCompiler?.isRunning() ?: false
    }

    fun prepareCompiler(postSession: PostSession, isPre: Boolean, callback: CompileCallback) {
        // Without an editable video nothing is created and the earlier compiler is kept.
        postSession.editableVideo?.run {
            try {
                videoCompiler = VideoEditManager.createVideoCompiler(this, callback)
                videoCompiler?.startCompile(postSession.postFrom, isPre)
            } catch (e: RuntimeException) {
                CapaLog.logInfoWithThrowable("ProcessingManager", "Prepare ProcessingManager failed", e)
            }
        }
    }

}

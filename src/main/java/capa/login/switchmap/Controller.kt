package capa.login.switchmap

import android.content.Context
import app.capa.api.NoteService
import app.capa.commons2.CapaLog
import app.entities2.PostFailReason
import app.gateway.ApiManager
import app.network.config.ServerErrorChecker
import app.util.thread.ThreadUtils
import capa.audio.publish.CropRect
import capa.audio.publish.ImagePathListener
import capa.audio.publish.ImageUploadListener
import capa.audio.publish.LoginApi
import capa.audio.publish.VideoUploadListener
import capa.audio.publish.VideoUploader
import capa.post.session.PostSession
import capa.post.util.PostEventBus
import com.google.gson.JsonParser
import com.lorvodex.capa.lib.bean.UploadImageBean
import com.lorvodex.capa.lib.base.CapaApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The posting of notes.
 */
object Controller {

    /**
     * Posts one note's session: an image note's images, or a video note's cover and video, are
     * uploaded, then the note is created on the server with the ids they got. The session ends posted (its resources cleared)
     * or failed with the upload's reason, and is announced on the post bus either way.
     */
    class FrequencyGuard private constructor(private val session: PostSession) {

        private val videoUploader: VideoUploader = LoginApi()
        private val imageUploader = CropRect()

        fun postNote(context: Context) {
            CapaLog.log(TAG, "postNote $session")
            if (session.isImagePost()) {
                uploadImages()
                return
            }
            val cover = session.coverVideoPath.orEmpty()
            // A cover already uploaded (a retry) or with no file goes as it is.
            if (session.hasCoverFieldId() || !File(cover).isFile) {
                uploadVideo()
                return
            }
            session.uploadCoverStartTimeMs = System.currentTimeMillis()
            imageUploader.uploadImage(cover, object : ImagePathListener {
                override fun onProgress(percent: Double) {}

                override fun onError(errCode: String, desc: String?) {
                    // A cover that fails to upload is left out; the note still goes.
                    CapaLog.log(TAG, "cover upload failed $errCode $desc")
                    uploadVideo()
                }

                override fun onComplete(fieldId: String, md5: String?) {
                    session.updateCoverFiledId(fieldId)
                    uploadVideo()
                }
            })
        }

        /** Images uploaded before (a retry) keep their ids; the rest go up, then the note. */
        private fun uploadImages() {
            val images = session.reportModel.reportImageModel?.images.orEmpty()
            if (images.isEmpty()) {
                fail("image_missing", "no images to post")
                return
            }
            imageUploader.uploadImages(images, object : ImageUploadListener {
                override fun onProgress(percent: Double) {
                    session.postProgress = percent
                }

                override fun onImageUploaded(bean: UploadImageBean) {}
                override fun onComplete() = publish()
                override fun onError(errCode: String, desc: String?) = fail(errCode, desc)
            })
        }

        private fun uploadVideo() {
            // A retry of a note whose video went up already only publishes it.
            if (session.hasUploadFileId()) {
                publish()
                return
            }
            val video = File(session.getVideoPath().orEmpty())
            if (!video.isFile) {
                fail("video_missing", "no video file at ${video.path}")
                return
            }
            session.uploadVideoStartTimeMs = System.currentTimeMillis()
            videoUploader.uploadVideo(video, object : VideoUploadListener {
                override fun onProgress(percent: Double) {
                    session.postProgress = percent
                }

                override fun onComplete(fieldId: String, uploadSource: String) {
                    session.setUploadFileId(fieldId, uploadSource)
                    publish()
                }

                override fun onError(errCode: String, desc: String?) = fail(errCode, desc)
            })
        }

        private fun publish() {
            session.requestNoteApiStartTimeMs = System.currentTimeMillis()
            ApiManager.getService(NoteService::class.java).createTopNoteWithReport(session.reportModel)
                // The raw answer skips the response checks: a refused note is an error too.
                .map { body -> ServerErrorChecker().checkResponse(JsonParser.parseString(body.string()).asJsonObject) }
                .subscribeOn(ThreadUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ posted() }, { fail("note_api", it.message) })
        }

        private fun posted() {
            session.postProgress = 1.0
            session.failReason = PostFailReason.NONE
            session.updatePostStatus("post_status_success", "posted", true)
            session.clearResources()
            end()
        }

        /** A failed post stays listed as uploading, so the auto retry picks it up again. */
        private fun fail(code: String, message: String?) {
            session.postFailCode = code
            session.failReason = PostFailReason.POST_UPLOADING
            session.updatePostStatus("post_status_failed", message.orEmpty(), true)
            session.formatPostErrorMsg(message)
            end()
        }

        private fun end() {
            synchronized(posting) { posting.remove(session.postId) }
            PostEventBus.instance.post(session)
        }

        companion object {
            private const val TAG = "CapaPost_Controller"
            /** The posts under way, by postId: a session announced again meanwhile is not posted twice. */
            private val posting = HashSet<Long>()

            fun create(session: PostSession) = FrequencyGuard(session)

            /** Follows the post bus: each video or image post announced in progress is posted. */
            @JvmStatic
            fun follow(): Disposable = PostEventBus.instance.observe()
                .filter { it.isPostInProgress() && (it.isVideoPost() || it.isImagePost()) }
                .filter { synchronized(posting) { posting.add(it.postId) } }
                .subscribe { create(it).postNote(CapaApplication.app) }
        }
    }
}

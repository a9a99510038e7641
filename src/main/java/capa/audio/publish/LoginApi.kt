package capa.audio.publish

import app.upload2.FileUploadListener
import app.upload2.FileUploader
import app.upload2.RobusterUploader
import app.upload2.UploadCallback
import app.upload2.UploadResult
import java.io.File

/**
 * The video uploader of the posts (PublishVideoUploader's videoUploadManager): a note's video goes
 * up as a "top_video" file, under a name the server gives or under the given field id.
 */
class LoginApi : VideoUploader {

    override fun uploadVideoWithId(fieldId: String, videoFile: File, isPreUpload: Boolean, listener: VideoUploadListener) {
        RobusterUploader(VIDEO_BUSINESS, VIDEO_TYPE).uploadFile(videoFile.path, fieldId, object : UploadCallback {
            override fun onSuccess(result: UploadResult) = listener.onComplete(result.fileName, result.cloudType)
            override fun onError(errorCode: String, errorMsg: String?) = listener.onError(errorCode, errorMsg)
            override fun onProgress(percent: Double) = listener.onProgress(percent)
        })
    }

    override fun uploadVideo(videoFile: File, listener: VideoUploadListener) {
        FileUploader(RobusterUploader(VIDEO_BUSINESS, VIDEO_TYPE)).uploadFile(videoFile.path, object : FileUploadListener {
            private var fileName = ""
            private var cloudType = ""

            override fun onSuccess(fileName: String?, cloudType: String?, index: Int) {
                this.fileName = fileName.orEmpty()
                this.cloudType = cloudType.orEmpty()
            }

            override fun onProgress(percent: Double) = listener.onProgress(percent)
            override fun onComplete() = listener.onComplete(fileName, cloudType)
            override fun onError(errCode: String, message: String?) = listener.onError(errCode, message)
        }, VIDEO_TYPE)
    }

    companion object {
        /** The business and file type the post's video token is asked for (PostUtils, PublishVideoUploader). */
        const val VIDEO_BUSINESS = 9
        const val VIDEO_TYPE = "top_video"
    }
}

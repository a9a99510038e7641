package capa.audio.publish

import app.upload2.FileUploadListener
import app.upload2.FileUploader
import app.upload2.RobusterUploader

/**
 * The image uploader of the posts (PublishVideoUploader's imageUploader): one image, such as a
 * video's cover, goes up as a "notes" file under a name the server gives.
 */
class CropRect {

    /** A null path uploads nothing and reports nothing, as FileUploader does. */
    fun upload(imagePath: String?, listener: ImagePathListener) {
        FileUploader(RobusterUploader(0, "notes")).uploadFile(imagePath, object : FileUploadListener {
            private var fileName = ""

            override fun onSuccess(fileName: String?, cloudType: String?, index: Int) {
                this.fileName = fileName.orEmpty()
            }

            override fun onProgress(percent: Double) = listener.onProgress(percent)
            override fun onComplete() = listener.onComplete(fileName, null)
            override fun onError(errCode: String, message: String?) = listener.onError(errCode, message)
        })
    }
}

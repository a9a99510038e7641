package capa.audio.publish

import app.upload2.FileUploadListener
import app.upload2.FileUploader
import app.upload2.RobusterUploader
import com.lorvodex.capa.lib.bean.UploadImageBean

/**
 * The image uploader of the posts (PublishVideoUploader's imageUploader): one image, such as a
 * video's cover, goes up as a "notes" file under a name the server gives.
 */
class CropRect : ImageUploader {

    /**
     * An image note's images that have no id yet go up in order, each one getting the name it is
     * stored under; with none left the batch is complete at once.
     */
    override fun uploadImages(fileBeanList: List<UploadImageBean>, uploadListener: ImageUploadListener) {
        val beans = fileBeanList.filter { !it.isUploaded() }
        if (beans.isEmpty()) {
            uploadListener.onComplete()
            return
        }
        FileUploader(RobusterUploader(0, "notes")).uploadPaths(beans.map { it.path }, object : FileUploadListener {
            override fun onSuccess(fileName: String?, cloudType: String?, index: Int) {
                beans[index].fileId = fileName.orEmpty()
                uploadListener.onImageUploaded(beans[index])
            }

            override fun onProgress(percent: Double) = uploadListener.onProgress(percent)
            override fun onComplete() = uploadListener.onComplete()
            override fun onError(errCode: String, message: String?) = uploadListener.onError(errCode, message)
        })
    }

    /** A null path uploads nothing and reports nothing, as FileUploader does. */
    override fun uploadImage(imagePath: String?, listener: ImagePathListener) {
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

package capa.audio.publish

import com.lorvodex.capa.lib.bean.UploadImageBean

/**
 * Results of a batch of images' upload (ImageUploader.uploadImages): each image as it gets its id,
 * the share done, the end of the batch or the error that stopped it.
 */
interface ImageUploadListener {
    fun onProgress(percent: Double)
    fun onImageUploaded(bean: UploadImageBean)
    fun onComplete()
    fun onError(errCode: String, desc: String?)
}

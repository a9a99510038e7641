package capa.audio.publish

/**
 * Results of one image's upload: progress, the id it is stored under, or the error.
 */
interface ImagePathListener {
    fun onProgress(percent: Double)
    fun onError(errCode: String, desc: String?)
    fun onComplete(fieldId: String, md5: String?)
}

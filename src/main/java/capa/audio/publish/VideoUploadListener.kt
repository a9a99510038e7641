package capa.audio.publish

/**
 * Results of a video upload: progress, the id the video is stored under with the cloud it went
 * to, or the error.
 */
interface VideoUploadListener {
    fun onProgress(percent: Double)
    fun onComplete(fieldId: String, uploadSource: String)
    fun onError(errCode: String, desc: String?)
}

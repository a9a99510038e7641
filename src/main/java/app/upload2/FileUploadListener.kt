package app.upload2

/**
 * Results of a FileUploader run: each file's server name as it lands (with its index), the share
 * of files done, the end of the run, or the error that stopped it.
 */
interface FileUploadListener {
    fun onSuccess(fileName: String?, cloudType: String?, index: Int)
    fun onProgress(percent: Double)
    fun onComplete()
    fun onError(errCode: String, message: String?)
}

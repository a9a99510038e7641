package app.resource.cache

/**
 * Told how a [DownloadTask] goes: its percent, and how it ended (the file's path and size, or a
 * failure). A callback overrides onFailure or onError, whichever it names.
 */
interface DownloadCallback {

    fun onSuccess(path: String, size: Long)

    fun onProgress(progress: Int) {}

    fun onError() {}

    fun onFailure() = onError()
}

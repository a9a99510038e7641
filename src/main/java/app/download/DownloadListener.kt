package app.download

/**
 * Told how a download goes: its progress and status, and how it ended (done with the file's path,
 * cancelled, or failed). A listener overrides the calls it needs.
 */
interface DownloadListener {

    fun onStarted() {}

    fun onStart() = onStarted()

    fun onWaiting() {}

    fun onPaused() {}

    fun onProgress(offset: Long, total: Long) {}

    fun onBytesProgress(current: Long, total: Long) = onProgress(current, total)

    fun onProgress(percent: Int) = onPercent(percent)

    fun onPercent(percent: Int) {}

    fun onProgressPercent(percent: Int) = onPercent(percent)

    fun onStatusChanged(status: Int) {}

    fun onSuccess(path: String?) {}

    fun onDownloadSuccess(localPath: String?) = onSuccess(localPath)

    fun onComplete(path: String?) {}

    fun onFinished() {}

    fun onFinished(path: String?) {}

    fun onCancel() {}

    fun onError(msg: String?) {}
}

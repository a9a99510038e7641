package app.download.config.mode

/**
 * How a download is run: DOWNLOAD_NORMAL queues it on the shared worker pool, DOWNLOAD_FOREGROUND
 * starts it at once on a thread of its own, for a caller that waits for it.
 */
enum class DownloadMode {
    DOWNLOAD_NORMAL,
    DOWNLOAD_FOREGROUND
}

package app.download.impl.log

/**
 * Where the downloader writes its log lines.
 */
interface DownloadLog {
    fun log(msg: String)
}

/*
 * Collects download options through chainable setters and ends with downloadToFile or
 * downloadToDir, each returning a DownloadObservable that holds this same builder. The observable
 * reads the builder's fields only when subscribed, so setter calls made before subscribing still
 * take effect.
 */
package app.download2

import app.download.config.mode.DownloadMode
import io.reactivex.Observable

class DownloadBuilder(val url: String?) {

    companion object {
        private const val DEFAULT_EMPTY_PATH = ""
    }

    var md5: String? = null
    /**
     * Progress events reach the observer only when this is true.
     */
    var requestWithProgress = false
    var outputPath: String? = null
    /**
     * This stays empty unless downloadToDir is called, because downloadToFile sets only
     * outputPath.
     */
    var downloadDir: String = DEFAULT_EMPTY_PATH
    var priority: DownloadMode = DownloadMode.DOWNLOAD_NORMAL

    fun downloadToFile(file: String): Observable<DownloadEvent> {
        this.outputPath = file
        return DownloadObservable(this)
    }

    fun downloadToDir(dir: String): Observable<DownloadEvent> {
        this.downloadDir = dir
        return DownloadObservable(this)
    }

    fun md5(md5: String?): DownloadBuilder {
        this.md5 = md5
        return this
    }

    fun priority(priority: DownloadMode): DownloadBuilder {
        this.priority = priority
        return this
    }

    fun withProgress(): DownloadBuilder {
        this.requestWithProgress = true
        return this
    }
}

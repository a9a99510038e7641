/*
 * Collects download options through a fluent chain of setters and ends in downloadToFile or
 * downloadToDir, which return a DownloadObservable. Both terminal calls pass this same builder to
 * the observable. The observable reads the builder's url, md5, directory, output path, priority
 * and progress flag each time it is subscribed, so setters called after the terminal call still
 * take effect.
 */
package app.download

import app.download.model.DownloadMode
import io.reactivex.Observable
import java.io.File

/**
 * @Describe  构造下载类
 *
 */
class DownloadBuilder internal constructor(internal val url: String?) {

    companion object {
        /**
         * downloadDir stays empty until a terminal call sets it.
         */
        private const val DEFAULT_EMPTY_PATH = ""
    }

    internal var md5: String? = null
    internal var outputPath: String? = null
    /**
     * When false, progress callbacks produce no DownloadProgress events.
     */
    internal var requestWithProgress: Boolean = false
    internal var downloadDir: String = DEFAULT_EMPTY_PATH
    /**
     * Passed unchanged to DiskCacheManager.download as its priority.
     */
    internal var priority: DownloadMode = DownloadMode.DOWNLOAD_NORMAL
    internal var sourcePage: String? = null
    internal var sourceType: String? = null

    fun downloadToFile(file: String): Observable<DownloadEvent> {
        this.outputPath = file
        // The directory is derived from the target path; for example, /a/b/c.apk gives /a/b.
        this.downloadDir = File(file).parent
        return DownloadObservable(this)
    }

    fun downloadToDir(dir: String): Observable<DownloadEvent> {
        this.downloadDir = dir
        return DownloadObservable(this)
    }

    fun withMd5(md5: String?): DownloadBuilder {
        this.md5 = md5
        return this
    }

    fun withPriority(priority: DownloadMode): DownloadBuilder {
        this.priority = priority
        return this
    }

    fun enableRequestWithProgress(): DownloadBuilder {
        this.requestWithProgress = true
        return this
    }

    fun withSourcePage(sourcePage: String?): DownloadBuilder {
        this.sourcePage = sourcePage
        return this
    }

    fun withSourceType(sourceType: String?): DownloadBuilder {
        this.sourceType = sourceType
        return this
    }
}

/*
 * Ignores its Boolean input and returns the downloader's MD5 check, comparing the hash recorded
 * for the request URL against md5.
 */
package app.download.impl

import app.modules.download.core.model.DownloadRequest
import io.reactivex.Observable
import io.reactivex.functions.Function

class ExistsMapper(
    private val md5: String,
    private val downloader: ResourceDownloader,
    private val request: DownloadRequest) :
    Function<Boolean, Observable<Boolean>> {

    override fun apply(it: Boolean) = downloader.run {
        checkMd5ForFile(md5Map[request.url], md5)
    }
}

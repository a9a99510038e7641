/*
 * Handles a Boolean download result: true reports success for key and drops the request's entry
 * from callbackMap, and false passes the request to onFailedOf.
 */
package app.download.impl

import app.modules.download.core.model.DownloadRequest
import app.download.DownloadListener
import io.reactivex.functions.Consumer

class RemoveOnTrueConsumer(
    private val listener: DownloadListener,
    private val key: String,
    private val downloader: ResourceDownloader,
    private val request: DownloadRequest) : Consumer<Boolean> {

    override fun accept(item: Boolean) {
        if (item) {
            listener.onSuccess(key)
            downloader.run {
                callbackMap.remove(taskKeyOf(request))
            }
        } else {
            downloader.run {
                onFailedOf(request, true)
            }
        }
    }
}

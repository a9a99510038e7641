/*
 * Wraps DiskCacheManager's callback-based download as an RxJava Observable of DownloadEvent. Each
 * subscription creates its own request id and disposable, then starts one download from the
 * builder's settings. Listener callbacks become start, progress, cancel and success events, or an
 * error. Disposing the subscription cancels the download for that url and directory. Each callback
 * checks disposal before it emits anything.
 */
package app.download

import android.os.SystemClock
import app.download.listener.DownloadListener
import com.lorvodex.android.norviren.downloader.DownloadException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

/**

 * @Describe  下载类对外暴露的RxJava迭代器，包装了原有的回调
 *
 */
class DownloadObservable internal constructor(
    private val builder: DownloadBuilder
) : Observable<DownloadEvent>() {

    /**
     * Disposal cancels by url and directory; a null url skips the cancel but still marks the
     * disposable as disposed.
     */
    private class DownloadDisposable(private val url: String?, private val downloadDir: String) :
        Disposable {

        /**
         * Marked volatile so that a dispose on one thread is seen by callbacks that read the flag
         * on another thread.
         */
        @Volatile
        private var disposed = false

        override fun dispose() {
            url?.let { DiskCacheManager.cancel(it, downloadDir) }
            disposed = true
        }

        override fun isDisposed() = disposed
    }

    /**
     * Set by onStart and passed into DownloadSuccess to show whether a start callback came before
     * success; it belongs to the observable, not to each subscription.
     */
    private var hasCallStart : Boolean = false

    override fun subscribeActual(observer: Observer<in DownloadEvent>) {

        // A monotonic nanosecond timestamp serves as the request id attached to every event from
        // this subscription.
        val requestId = SystemClock.elapsedRealtimeNanos().toString()

        val disposable = DownloadDisposable(builder.url, builder.downloadDir)

        observer.onSubscribe(disposable)

        // The observer may dispose inside onSubscribe; in that case no download is started.
        if (disposable.isDisposed) {
            return
        }

        if (builder.url == null) {
            observer.onError(DownloadException("download url == null"))
            return
        }

        DiskCacheManager.download(
            url = builder.url,
            md5 = builder.md5,
            downloadDir = builder.downloadDir,
            downloadListener = object : DownloadListener {
                override fun onProgress(progress: Int) {
                    if (disposable.isDisposed) {
                        return
                    }
                    // Progress is emitted only after enableRequestWithProgress was called on the
                    // builder.
                    if (builder.requestWithProgress) {
                        observer.onNext(DownloadProgress(progress, requestId))
                    }
                }

                override fun onStart() {
                    super.onStart()
                    // This is recorded before the disposal check, so it is set even for a disposed
                    // subscriber.
                    hasCallStart = true
                    if (disposable.isDisposed) {
                        return
                    }
                    observer.onNext(DownloadStart(requestId))
                }

                override fun onSuccess(path: String?) {
                    if (disposable.isDisposed) {
                        return
                    }
                    // A null or empty path counts as failure; for example, onSuccess("") leads to
                    // onError with the default message.
                    if (!path.isNullOrEmpty()) {
                        observer.onNext(DownloadSuccess(builder.url, File(path), requestId, hasCallStart))
                        observer.onComplete()
                    } else {
                        emitError(observer, null)
                    }
                }

                override fun onCancel() {
                    super.onCancel()
                    if (disposable.isDisposed) {
                        return
                    }
                    observer.onNext(DownloadCancel(requestId))
                }

                override fun onError(msg: String?) {
                    super.onError(msg)
                    if (disposable.isDisposed) {
                        return
                    }
                    emitError(observer, msg)
                }
            },
            businessFile = builder.outputPath,
            priority = builder.priority,
        )
    }

    private fun emitError(observer: Observer<in DownloadEvent>, msg: String?) {
        // A null msg falls back to a message that names the url.
        observer.onError(DownloadException(msg ?: "Download ${builder.url} failed"))
    }
}

/*
 * Wraps DownloadService.startDownload as an RxJava Observable. Each subscription creates a
 * disposable, starts a download with the builder's options, and turns listener callbacks into
 * DownloadEvent emissions. Every callback checks the disposable first, so nothing is delivered
 * after disposal. A null url, an error callback, or a finish with no path ends the stream with a
 * DownloadException.
 */
package app.download2

import app.download.DownloadListener
import com.lorvodex.top.downloader.DownloadException
import java.io.File
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DownloadObservable(private val builder: DownloadBuilder) : Observable<DownloadEvent>() {

    override fun subscribeActual(observer: Observer<in DownloadEvent>) {
        val disposable = DownloadDisposable(builder.url, builder.downloadDir)
        // onSubscribe comes first so the observer can dispose at once; the check below then keeps
        // the download from starting.
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) {
            return
        }

        // The error is sent only after onSubscribe, as the Observable contract requires.
        if (builder.url == null) {
            observer.onError(DownloadException("download url == null"))
            return
        }

        val listener = object : DownloadListener {
            override fun onStart() {
                super.onStart()
                if (!disposable.isDisposed) {
                    observer.onNext(DownloadStart())
                }
            }

            override fun onProgress(progress: Int) {
                if (!disposable.isDisposed && builder.requestWithProgress) {
                    val event = DownloadProgress(progress)
                    observer.onNext(event)
                }
            }

            override fun onFinished(path: String?) {
                if (!disposable.isDisposed) {
                    if (path.isNullOrEmpty()) {
                        notifyError(observer, null)
                    } else {
                        observer.onNext(DownloadComplete(File(path)))
                        // onComplete follows the file event, so a successful download ends the
                        // stream.
                        observer.onComplete()
                    }
                }
            }

            override fun onError(error: String?) {
                super.onError(error)
                if (!disposable.isDisposed) {
                    notifyError(observer, error)
                }
            }

            override fun onCancel() {
                super.onCancel()
                if (!disposable.isDisposed) {
                    // A cancel is emitted as an ordinary event, and the stream is neither
                    // completed nor errored here.
                    observer.onNext(DownloadCancel())
                }
            }
        }
        DownloadService.startDownload(
            url = builder.url, md5 = builder.md5, downloadDir = builder.downloadDir,
            listener = listener, path = builder.outputPath, downloadMode = builder.priority
        )
    }

    private fun notifyError(observer: Observer<in DownloadEvent>, msg: String?) {
        // For example, with a null message and url x, the error text is "Download x failed".
        val realMsg = msg ?: "Download ${builder.url} failed"
        observer.onError(DownloadException(realMsg))
    }

    private class DownloadDisposable(private val url: String?, private val downloadDir: String) :
        Disposable {

        /**
         * Volatile, so a write from dispose on one thread is seen by isDisposed checks on other
         * threads.
         */
        @Volatile
        private var disposed = false

        override fun isDisposed(): Boolean {
            return disposed
        }

        // Stops the running download for this url before marking it disposed
        override fun dispose() {
            url?.also {
                DownloadService.cancel(it)
                DownloadService.delete(it, downloadDir)
            }
            disposed = true
        }

    }
}

/*
 * Turns a file upload into an RxJava stream of UploadState. Each subscription first fetches a
 * "notes" field id, then builds an uploader and an observable. That observable emits Starting,
 * then Progress, Failed or Success states from the uploader's callbacks. A per-subscription
 * disposal flag stops forwarding once the subscriber disposes.
 */
package capa.upload

import app.upload2.CropViewEvent
import app.upload2.RobusterUploader
import app.upload2.UploadCallback
import app.upload2.UploadResult
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class CloudUploadSource: UploadSource {

    /**
     * Disposing only raises a flag that the callbacks check; nothing here cancels the uploader.
     */
    private class UploadDisposable: Disposable {

        /**
         * Volatile because the flag may be written by the subscriber's thread and read on the
         * callback's thread.
         */
        @Volatile
        private var disposed: Boolean = false

        override fun dispose() {
            disposed = true
        }

        override fun isDisposed(): Boolean = disposed
    }

    private class UploadObservable(private val uploader: RobusterUploader,
                                   private val fieldId: String,
                                   private val file: DaggerComponent): Observable<UploadState>() {

        override fun subscribeActual(observer: Observer<in UploadState>) {
            val disposer = UploadDisposable()
            observer.onSubscribe(disposer)
            // A subscriber that disposes inside onSubscribe gets no events, and no upload is
            // started.
            if (disposer.isDisposed) return

            observer.onNext(UploadState.Starting)

            uploader.uploadFile(file.localPath(), fieldId, object: UploadCallback {

                override fun onProgress(progress: Double) {
                    if (disposer.isDisposed) return
                    observer.onNext(UploadState.Progress(progress.toFloat()))
                }

                override fun onError(errCode: String, errMsg: String?) {
                    if (disposer.isDisposed) return
                    observer.onNext(UploadState.Failed(IllegalStateException("upload error($errCode): $errMsg"), errCode))
                }

                override fun onSuccess(result: UploadResult) {
                    if (disposer.isDisposed) return
                    // Success bundles cloud type, field id, access URL and the original file into
                    // an AudioClip, then completes the stream.
                    observer.onNext(UploadState.Success(AudioClip(result.cloudType, fieldId, result.accessUrl, file)))
                    observer.onComplete()
                }
            })
        }
    }

    /**
     * fromCallable invokes this on every subscription, so each subscriber requests its own field
     * id.
     */
    private object NotesLoader: Callable<String> {
        override fun call(): String = CropViewEvent.requestFieldId("notes")
    }

    private class UploadTaskMapper(private val fileType: String,
                                   private val file: DaggerComponent): Function<String, UploadObservable> {

        override fun apply(fieldId: String): UploadObservable {
            val uploader = RobusterUploader(0, fileType)
            return UploadObservable(uploader, fieldId, file)
        }
    }

    override fun upload(file: DaggerComponent, fileType: String): Observable<UploadState> {
        // An exception from the field-id lookup ends the stream with onError before any upload
        // state is emitted.
        val observable = Observable.fromCallable(NotesLoader).flatMap(UploadTaskMapper(fileType, file))
        return observable
    }
}

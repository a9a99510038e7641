/*
 * Passes each Retrofit response and each error through the optional hooks before it reaches the
 * subscriber. Subscribing wraps the subscriber in an inner observer that keeps the upstream
 * disposable in its own atomic reference and hands itself downstream as the disposable. In
 * completable mode, items only notify the hooks, while completion and errors still flow through.
 */
package app.rx.operator

import retrofit2.Response
import net.rentarex.RequestTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

class ResponseBodyObservable<T>(
    private val upstream: Observable<Response<T>>,
    private val isCompletable: Boolean,
    private val hooks: RequestTransformer?
) : Observable<Response<T>>() {

    override fun subscribeActual(observer: Observer<in Response<T>>) {
        // Each subscription creates a fresh inner observer, so subscribers share no state.
        upstream.subscribe(ResponseBodyObserver(observer, isCompletable, hooks))
    }

    private class ResponseBodyObserver<R>(
        private val downstream: Observer<in Response<R>>,
        private val isCompletable: Boolean,
        private val hooks: RequestTransformer?
    ) : AtomicReference<Disposable>(), Disposable, Observer<Response<R>> {

        @Suppress("PLUGIN_WARNING")
        override fun onNext(t: Response<R>) {
            if (isCompletable) {
                // Completable upstream: only the hooks are notified, nothing is emitted
                if (!isDisposed) {
                    hooks?.onNext(Unit)
                }
            } else {
                // Emit the response, replaced by the hooks' result when there is one
                if (!isDisposed) {
                    downstream.onNext(hooks?.onNext(t) ?: t)
                }
            }
        }

        override fun dispose() {
            DisposableHelper.dispose(this)
        }

        override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())

        override fun onSubscribe(disposable: Disposable) {
            // Only the first upstream disposable is stored, so downstream.onSubscribe runs at most
            // once.
            if (DisposableHelper.setOnce(this, disposable)) {
                downstream.onSubscribe(this)
            }
        }

        override fun onComplete() {
            if (!isDisposed) {
                downstream.onComplete()
            }
        }

        override fun onError(e: Throwable) {
            @Suppress("NAME_SHADOWING")
            var e: Throwable? = e
            if (!isDisposed) {
                try {
                    // A non-null result from the hooks replaces the error, and null keeps the
                    // original.
                    e = hooks?.onError(e!!) ?: e
                    downstream.onError(e!!)
                } catch (inner: Throwable) {
                    // A failure from the hooks or the downstream cannot be sent downstream again,
                    // so fatal ones are rethrown and the rest go to the global RxJava error
                    // handler.
                    Exceptions.throwIfFatal(inner)
                    RxJavaPlugins.onError(inner)
                }
            }
        }
    }
}

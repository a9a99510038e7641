/*
 * Turns a stream of Retrofit responses into a stream of Result items, so a failed request reaches
 * the subscriber as an item followed by completion rather than as an error. Each response or error
 * is wrapped, offered to the optional hooks, which may substitute their own value, and emitted
 * only while the observer is not disposed. The inner observer keeps the upstream disposable in its
 * own atomic reference and is passed downstream as the disposable.
 */
package app.rx.operator

import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import net.rentarex.RequestTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.exceptions.CompositeException

internal class ResultObservable<T>(
    private val upstream: Observable<Response<T>>,
    private val hooks: RequestTransformer?
) : Observable<Result<T>>() {

    override fun subscribeActual(observer: Observer<in Result<T>>) {
        upstream.subscribe(ResultObserver(observer, hooks))
    }

    private class ResultObserver<R> internal constructor(
        private val downstream: Observer<in Result<R>>,
        private val hooks: RequestTransformer?
    ) : AtomicReference<Disposable>(), Observer<Response<R>>, Disposable {

        override fun dispose() {
            DisposableHelper.dispose(this)
        }

        override fun isDisposed(): Boolean = get().isDisposed

        override fun onSubscribe(disposable: Disposable) {
            if (DisposableHelper.setOnce(this, disposable)) {
                downstream.onSubscribe(this)
            }
        }

        @Suppress("PLUGIN_WARNING")
        override fun onNext(response: Response<R>) {
            var result = Result.response(response)
            if (!isDisposed) {
                result = hooks?.onNext(result) ?: result
                downstream.onNext(result)
            }
        }

        override fun onError(throwable: Throwable) {

            // Emit the error as a Result item
            try {
                // For example, a network failure becomes Result.error(throwable), so the
                // subscriber sees one error item and then onComplete.
                var result = Result.error<R>(throwable)
                if (!isDisposed) {
                    result = hooks?.onNext(result) ?: result
                    downstream.onNext(result)
                }
            } catch (deliveryError: Throwable) {
                // If wrapping or delivering the error item throws, that failure is offered to the
                // hooks and then sent downstream as a real error.
                if (!isDisposed) {
                    try {
                        val e = hooks?.onError(deliveryError) ?: deliveryError
                        downstream.onError(e)
                    } catch (inner: Throwable) {
                        Exceptions.throwIfFatal(inner)
                        // The composite keeps both the delivery failure and the later failure from
                        // the hooks or downstream together for the global handler.
                        RxJavaPlugins.onError(CompositeException(deliveryError, inner))
                    }
                }
                // Returning here stops onComplete from following the onError that was just sent.
                return
            }

            // terminate the downstream
            if (!isDisposed) {
                downstream.onComplete()
            }
        }

        override fun onComplete() {
            if (!isDisposed) {
                downstream.onComplete()
            }
        }
    }
}

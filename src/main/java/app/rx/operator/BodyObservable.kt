/*
 * Turns an Observable of Retrofit Response objects into an Observable of response bodies, with
 * optional RequestTransformer hooks. BodyObservable subscribes a BodyObserver to the upstream on
 * each subscription, and that observer sorts every Response. A successful response with a body is
 * emitted as a value, and a failed response becomes an HttpException. A successful response with
 * no body either notifies only the hooks, when isCompletable is set, or fails with
 * NullBodyException. Each signal is checked against the disposed state before it is forwarded, and
 * an exception thrown while delivering an error is routed to RxJavaPlugins.
 */
package app.rx.operator

import retrofit2.Response
import net.rentarex.RequestTransformer
import com.lorvodex.skynet.error.NullBodyException
import io.reactivex.exceptions.CompositeException
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import retrofit2.HttpException

class BodyObservable<T> constructor(
    private val upstream: Observable<Response<T>>,
    private val isCompletable: Boolean,
    private val hooks: RequestTransformer?
) : Observable<T>() {

    /**
     * Each subscriber gets its own BodyObserver, so disposed state is never shared between
     * subscriptions.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        upstream.subscribe(
            BodyObserver(
                observer,
                isCompletable,
                hooks
            )
        )
    }

    /**
     * The AtomicReference base holds the upstream Disposable itself, so this object is the
     * Disposable handed downstream.
     */
    class BodyObserver<R> constructor(
        private val observer: Observer<in R>,
        private val isCompletable: Boolean,
        private val hooks: RequestTransformer?
    ) : AtomicReference<Disposable>(), Disposable, Observer<Response<R>> {

        override fun dispose() {
            // Swaps in the DISPOSED marker and disposes whatever upstream disposable was stored,
            // so later signals are dropped.
            DisposableHelper.dispose(this)
        }

        override fun isDisposed() = DisposableHelper.isDisposed(get())

        /**
         * Observer receives this wrapper rather than the upstream disposable, and only when
         * DisposableHelper.setOnce returns true.
         */
        override fun onSubscribe(disposable: Disposable) {
            if (DisposableHelper.setOnce(this, disposable)) {
                observer.onSubscribe(this)
            }
        }

        override fun onNext(response: Response<R>) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    if (!isDisposed) {
                        // If hooks is null or its onNext returns null, the Elvis fallback passes
                        // the unmodified body downstream.
                        observer.onNext(hooks?.onNext(response.body()!!) ?: response.body()!!)
                    }
                } else {
                    // Completable calls send no value downstream, only the hooks notification.
                    if (isCompletable) {
                        // Completable calls carry no body; only the hooks are notified.
                        if (!isDisposed) {
                            hooks?.onNext(Unit)
                        }
                    } else {
                        if (!isDisposed) {
                            // A throw from the hook or observer is caught so it goes to io.reactivex.plugins.RxJavaPlugins.onError
                            // instead of back into upstream.
                            try {
                                val error = NullBodyException("ResponseBody is Null.")
                                observer.onError(hooks?.onError(error) ?: error)
                            } catch (error: Throwable) {
                                io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                                io.reactivex.plugins.RxJavaPlugins.onError(error)
                            }
                        }
                    }
                }
            } else {
                // A response for which isSuccessful() is false becomes an HttpException error, never a value.
                val error = HttpException(response)

                if (!isDisposed) {
                    try {
                        // The hook may replace the HttpException before the observer receives it.
                        observer.onError(hooks?.onError(error) ?: error)
                    } catch (throwable: Throwable) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(throwable)
                        // Unlike the null-body path, both the original HttpException and the
                        // delivery failure are reported together.
                        io.reactivex.plugins.RxJavaPlugins.onError(CompositeException(error, throwable))
                    }
                }
            }
        }

        /**
         * Upstream completion is forwarded as is, so a completable call ends with onComplete after
         * its hook-only onNext.
         */
        override fun onComplete() {
            if (!isDisposed) {
                observer.onComplete()
            }
        }

        override fun onError(throwable: Throwable) {
            if (!isDisposed) {
                try {
                    // Upstream failures also pass through the hook, which may substitute another
                    // Throwable.
                    observer.onError(hooks?.onError(throwable) ?: throwable)
                } catch (error: Throwable) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                    io.reactivex.plugins.RxJavaPlugins.onError(error)
                }
            }
        }
    }
}

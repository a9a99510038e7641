package app.rx.operator

import a0.s
import net.rentarex.RequestTransformer
import com.lorvodex.skynet.error.NullBodyException
import io.reactivex.exceptions.CompositeException
import java.util.concurrent.atomic.AtomicReference
import p.a.b0
import p.a.i0
import p.a.u0.c
import p.a.y0.a.d
import retrofit2.HttpException

class BodyObservable<T> constructor(
    private val upstream: b0<s<T>>,
    private val isCompletable: Boolean,
    private val hooks: RequestTransformer?
) : b0<T>() {

    override fun L5(observer: i0<in T>) {
        upstream.g(
            BodyObserver(
                observer,
                isCompletable,
                hooks
            )
        )
    }

    /**
     * Hands observer only response bodies; hooks may rewrite each body or error before it arrives.
     */
    class BodyObserver<R> constructor(
        private val observer: i0<in R>,
        private val isCompletable: Boolean,
        private val hooks: RequestTransformer?
    ) : AtomicReference<c>(), c, i0<s<R>> {

        override fun dispose() = d.dispose(this)

        override fun isDisposed() = d.isDisposed(get())

        /**
         * Observer receives this wrapper rather than the upstream disposable, and only when
         * d.setOnce returns true.
         */
        override fun onSubscribe(disposable: c) {
            if (d.setOnce(this, disposable)) {
                observer.onSubscribe(this)
            }
        }

        override fun onNext(response: s<R>) {
            if (response.g()) {
                if (response.a() != null) {
                    if (!isDisposed) {
                        // When hooks is null or its onNext returns null, the unmodified body is
                        // emitted.
                        observer.onNext(hooks?.onNext(response.a()!!) ?: response.a()!!)
                    }
                } else {
                    if (isCompletable) {
                        // Completable calls carry no body; only the hooks are notified.
                        if (!isDisposed) {
                            hooks?.onNext(Unit)
                        }
                    } else {
                        if (!isDisposed) {
                            // A throw from the hook or observer is caught so it goes to p.a.c1.a.Y
                            // instead of back into upstream.
                            try {
                                val error = NullBodyException("ResponseBody is Null.")
                                observer.onError(hooks?.onError(error) ?: error)
                            } catch (error: Throwable) {
                                p.a.v0.a.b(error)
                                p.a.c1.a.Y(error)
                            }
                        }
                    }
                }
            } else {
                // A response for which g() is false becomes an HttpException error, never a value.
                val error = HttpException(response)

                if (!isDisposed) {
                    try {
                        observer.onError(hooks?.onError(error) ?: error)
                    } catch (throwable: Throwable) {
                        p.a.v0.a.b(throwable)
                        // Keeps both the HTTP error and the later throw.
                        p.a.c1.a.Y(CompositeException(error, throwable))
                    }
                }
            }
        }

        override fun onComplete() {
            if (!isDisposed) {
                observer.onComplete()
            }
        }

        override fun onError(throwable: Throwable) {
            if (!isDisposed) {
                try {
                    observer.onError(hooks?.onError(throwable) ?: throwable)
                } catch (error: Throwable) {
                    p.a.v0.a.b(error)
                    p.a.c1.a.Y(error)
                }
            }
        }
    }
}

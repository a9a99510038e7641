/*
 * Runs a Retrofit Call synchronously when subscribed, emitting its single Response and then
 * completing. Each subscription clones the call and wraps it in a CallDisposable, which the
 * observer receives first. Disposing cancels the clone, and every later emission checks the
 * disposed flag. Failures reach onError unless the stream has already completed or been disposed.
 */
package app.rx.operator

import retrofit2.Call
import retrofit2.Response
import io.reactivex.exceptions.CompositeException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CallObservable<T> constructor(private val originalCall: Call<T>) :
    Observable<Response<T>>() {
    override fun subscribeActual(observer: Observer<in Response<T>>) {
        // A Retrofit Call can be executed only once, so cloning lets each subscriber run a fresh
        // request.
        val call = originalCall.clone()
        val disposable = CallDisposable(call)

        observer.onSubscribe(disposable)

        // The observer may dispose inside onSubscribe, in which case the request is never
        // executed.
        if (disposable.isDisposed) {
            return
        }

        var isReferenced = false

        try {
            // Blocks the subscribing thread until the response arrives or the call fails.
            val response = call.execute()

            if (!disposable.isDisposed) {
                observer.onNext(response)
            }

            if (!disposable.isDisposed) {
                // Set before onComplete so a throw from it goes to io.reactivex.plugins.RxJavaPlugins.onError, not a second
                // terminal onError.
                isReferenced = true

                observer.onComplete()
            }
        } catch (t: Throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(t)

            if (isReferenced) {
                io.reactivex.plugins.RxJavaPlugins.onError(t)
            } else if (!disposable.isDisposed) {
                try {
                    observer.onError(t)
                } catch (inner: Throwable) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(inner)
                    io.reactivex.plugins.RxJavaPlugins.onError(CompositeException(t, inner))
                }
            }
        }
    }

    /**
     * The disposed flag is volatile, so a dispose on another thread is seen by the thread running
     * execute.
     */
    class CallDisposable(private val call: Call<*>) : Disposable {
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
            call.cancel()
        }

        override fun isDisposed(): Boolean {
            return disposed
        }

    }
}

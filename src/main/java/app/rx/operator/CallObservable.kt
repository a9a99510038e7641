package app.rx.operator

import a0.d
import a0.s
import io.reactivex.exceptions.CompositeException
import p.a.b0
import p.a.i0
import p.a.u0.c

class CallObservable<T> constructor(private val originalCall: d<T>) :
    b0<s<T>>() {
    override fun L5(observer: i0<in s<T>>) {
        // Only the clone is executed or cancelled, so originalCall stays untouched across
        // subscriptions.
        val call = originalCall.clone()
        val disposable = CallDisposable(call)

        // Subscribing first lets the observer dispose before execute and skip the request.
        observer.onSubscribe(disposable)

        if (disposable.isDisposed) {
            return
        }

        var isReferenced = false

        try {
            val response = call.execute()

            if (!disposable.isDisposed) {
                observer.onNext(response)
            }

            if (!disposable.isDisposed) {
                // Set before onComplete so a throw from it goes to p.a.c1.a.Y, not a second
                // terminal onError.
                isReferenced = true

                observer.onComplete()
            }
        } catch (t: Throwable) {
            p.a.v0.a.b(t)

            if (isReferenced) {
                p.a.c1.a.Y(t)
            } else if (!disposable.isDisposed) {
                try {
                    observer.onError(t)
                } catch (inner: Throwable) {
                    p.a.v0.a.b(inner)
                    p.a.c1.a.Y(CompositeException(t, inner))
                }
            }
        }
    }

    class CallDisposable(private val call: d<*>) : c {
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

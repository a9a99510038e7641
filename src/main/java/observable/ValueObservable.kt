package observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {
    // Subscribes to the source, then emits the current value right away
    override fun subscribeActual(observer: Observer<in T>) {
        // The observer is subscribed to the source first, so it receives the initial value after
        // the source has attached.
        subscribeSource(observer)
        observer.onNext(getInitialValue())
    }

    /**
     * Returns a view that skips the initial value and only relays later source emissions.
     */
    fun asObservable(): Observable<T> {
        return DelegatingObservable()
    }

    protected abstract fun getInitialValue(): T
    protected abstract fun subscribeSource(observer: Observer<in T>)

    // Forwards to the source without emitting the initial value
    private inner class DelegatingObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            subscribeSource(observer)
        }
    }
}

package abtest.store

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * An Observable that the store pushes values into; disposing a subscription hands the subject to
 * onDispose, which takes it off the store's lists.
 */
internal class FlagSubject<T : Any>(private val onDispose: (FlagSubject<T>) -> Unit) : Observable<T>() {

    private val subject = PublishSubject.create<T>()

    override fun subscribeActual(observer: Observer<in T>) {
        subject.doOnDispose { onDispose(this) }.subscribe(observer)
    }

    fun onNext(value: T) = subject.onNext(value)

    /**
     * Only the first error ends the subject; a later fetch failure is not delivered again.
     */
    fun onError(e: Throwable) {
        if (!subject.hasThrowable()) {
            subject.onError(e)
        }
    }
}

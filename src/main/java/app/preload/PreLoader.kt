/*
 * Wraps a ready value, or the outcome of an observable, in an AsyncSubject that caches only the
 * final item. Each constructor feeds that subject, getData polls the cached result, and
 * toObservable hands out the subject itself.
 */
package app.preload

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

class PreLoader<T : Any> {
    private var subject: AsyncSubject<T>

    constructor(data: T) {
        subject = AsyncSubject.create()
        subject = AsyncSubject.create()
        // Completing right away makes the value readable at once through getData.
        subject.onNext(data)
        subject.onComplete()
    }

    constructor(autoDispose: ObservableSubscribeProxy<T>) {
        subject = AsyncSubject.create()
        autoDispose
                .subscribe({
                    subject.onNext(it)
                }, {
                    subject.onError(it)
                }, {
                    subject.onComplete()
                })
    }

    constructor(observable: Observable<T>) {
        subject = AsyncSubject.create()
        observable
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe({
                    subject.onNext(it)
                }, {
                    // After an error getData stays null and subscribers receive the error.
                    subject.onError(it)
                }, {
                    subject.onComplete()
                })
    }

    fun getData(): T? {
        // The value is readable once the load has completed; until then this returns null.
        return subject.value
    }

    fun toObservable(): Observable<T> {
        // Subscribers get only the last item, and only once the source completes.
        return subject
    }
}

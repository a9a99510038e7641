/*
 * Wraps another subject so that emissions into it run under a lock on this wrapper, while
 * subscriptions and state queries pass straight through. The first onError sets done, after which
 * onNext returns silently and further errors go to RxJavaPlugins.
 */
package xy.utils.eventbus

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.AppendOnlyLinkedArrayList.NonThrowingPredicate
import io.reactivex.internal.util.NotificationLite
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.Subject

// Wraps a subject so that calls to its Observer methods are serialized.
internal class SerializedSubject<T : Any>(val actual: Subject<T>) : Subject<T>(), NonThrowingPredicate<Any> {
    override fun subscribeActual(observer: Observer<in T>) {
        actual.subscribe(observer)
    }

    @Volatile
    var done = false

    /**
     * Delivers a stored NotificationLite value to the wrapped subject.
     */
    override fun test(o: Any): Boolean {
        return NotificationLite.acceptFull<T>(o, actual)
    }

    override fun getThrowable(): Throwable? {
        return actual.getThrowable()
    }

    override fun hasThrowable(): Boolean {
        return actual.hasThrowable()
    }

    override fun hasComplete(): Boolean {
        return actual.hasComplete()
    }

    override fun hasObservers(): Boolean {
        return actual.hasObservers()
    }


    override fun onComplete() {
        if (done) {
            return
        }
        synchronized(this) {
            actual.onComplete()
        }
    }

    override fun onError(t: Throwable) {
        if (done) {
            RxJavaPlugins.onError(t)
            return
        }
        synchronized(this) {
            // Re-checked under the lock, since another thread may set done after the unlocked
            // check.
            if (done) {
                return@synchronized
            }
            done = true
            actual.onError(t)
            // Leaves onError itself, so the plugin call below runs only when the locked re-check
            // found done set.
            return
        }
        RxJavaPlugins.onError(t)
    }

    override fun onNext(t: T) {
        if (done) {
            return
        }
        synchronized(this) {
            if (done) {
                return@synchronized
            }
            actual.onNext(t)
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Once done, a newly supplied Disposable is disposed rather than forwarded.
        if (done) {
            d.dispose();
        } else {
            synchronized(this) {
                actual.onSubscribe(d)
            }
        }
    }
}

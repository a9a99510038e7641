/*
 * Extension functions that tie RxJava Maybe and Observable subscriptions to an AutoDispose
 * ScopeProvider, so each subscription is disposed when the provider's scope ends. The
 * provider-taking wrappers convert the stream with as(AutoDispose.autoDisposable(provider)) and
 * then either subscribe directly or hand off to the proxy-level helpers, which wrap the callback
 * in ConsumerAdapter. The Action variants take a no-argument function reference and discard the
 * emitted value. throttleClicks builds a click stream from a nullable view by reusing the Optional
 * filter.
 */
package xy.utils.ext

import android.view.View
import java.util.concurrent.TimeUnit
import com.google.common.base.Optional
import com.jakewharton.rxbinding3.view.clicks
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.reflect.KFunction0

/**
 * Keeps only present values and unwraps them.
 */
fun <T : Any> Single<Optional<T>>.filterAndGetMaybe(): Maybe<T> =
    filter { it.isPresent }.map { it.get() }

/**
 * Each absent Optional is dropped, so a stream of present(1), absent, present(2) emits 1 and then
 * 2.
 */
fun <T : Any> Observable<Optional<T>>.filterAndGetObservable(): Observable<T> =
    filter { it.isPresent }.map { it.get() }

/**
 * The returned Disposable lets the caller end the subscription before the scope ends.
 */
fun <T : Any> Maybe<T>.subscribeMaybeAutoDispose(
    provider: ScopeProvider, next: (t: T) -> Unit, error: (t: Throwable) -> Unit
): Disposable = this.`as`(AutoDispose.autoDisposable(provider)).subscribe(next, error)

/**
 * An empty Maybe completes without calling either next or error.
 */
fun <T : Any> Maybe<T>.subscribeMaybeAutoDisposeAction(
    provider: ScopeProvider, next: KFunction0<Unit>, error: (t: Throwable) -> Unit
): Disposable = this.`as`(AutoDispose.autoDisposable(provider)).subscribe({ next() }, error)

/**
 * next runs once per emitted item, and the item itself is ignored.
 */
fun <T : Any> Observable<T>.subscribeObservableAutoDisposeAction(
    provider: ScopeProvider, next: KFunction0<Unit>, error: (t: Throwable) -> Unit
): Disposable = this.`as`(AutoDispose.autoDisposable(provider)).subscribe({ next() }, error)

/**
 * Subscribes with [next] wrapped in [ConsumerAdapter].
 */
fun <T : Any> MaybeSubscribeProxy<T>.subscribeSingleWithCrash(next: (t: T) -> Unit) {
    // ConsumerAdapter stands in for the error callback here, so no separate error handler is
    // passed.
    subscribe(ConsumerAdapter(next))
}

/**
 * For a Maybe, next runs at most once, and the success value is ignored.
 */
fun <T : Any> MaybeSubscribeProxy<T>.subscribeSingleWithCrashAction(next: KFunction0<Unit>) {
    subscribe(ConsumerAdapter<T> { next() })
}

/**
 * Subscribes with [next] wrapped in [ConsumerAdapter].
 */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeObservableWithCrash(next: (t: T) -> Unit) {
    // ConsumerAdapter stands in for the error callback here, so no separate error handler is
    // passed.
    subscribe(ConsumerAdapter(next))
}

/**
 * Runs next once per emitted item and discards the item.
 */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeObservableWithCrashAction(next: KFunction0<Unit>) {
    subscribe(ConsumerAdapter<T> { next() })
}

/**
 * Returns Unit because the proxy helper returns nothing, so no Disposable reaches the caller and
 * the subscription ends only with the scope.
 */
fun <T : Any> Maybe<T>.subscribeMaybeWithCrashAndProvider(
    provider: ScopeProvider,
    next: (t: T) -> Unit
) = this.`as`(AutoDispose.autoDisposable(provider)).subscribeSingleWithCrash(next)

/**
 * Same chain as above, but next takes no argument.
 */
fun <T : Any> Maybe<T>.subscribeMaybeWithCrashActionAndProvider(
    provider: ScopeProvider,
    next: KFunction0<Unit>
) = this.`as`(AutoDispose.autoDisposable(provider)).subscribeSingleWithCrashAction(next)

/**
 * Like the Maybe version, this returns no Disposable, and each item reaches next until the scope
 * ends.
 */
fun <T : Any> Observable<T>.subscribeObservableWithCrashAndProvider(
    provider: ScopeProvider,
    next: (t: T) -> Unit
) = this.`as`(AutoDispose.autoDisposable(provider)).subscribeObservableWithCrash(next)

/**
 * Observable counterpart of the no-argument Action form.
 */
fun <T : Any> Observable<T>.subscribeObservableWithCrashActionAndProvider(
    provider: ScopeProvider,
    next: KFunction0<Unit>
) = this.`as`(AutoDispose.autoDisposable(provider)).subscribeObservableWithCrashAction(next)

/**
 * The caller supplies both callbacks and gets back a Disposable.
 */
fun <T : Any> Maybe<T>.subscribeMaybeWithProvider(
    provider: ScopeProvider,
    next: (t: T) -> Unit,
    error: (t: Throwable) -> Unit
): Disposable {
    return this.`as`(AutoDispose.autoDisposable(provider))
        .subscribe(next, error)
}

/**
 * The success value is ignored, and next runs once if the Maybe succeeds.
 */
fun <T : Any> Maybe<T>.subscribeMaybeWithProviderAction(
    provider: ScopeProvider,
    next: KFunction0<Unit>,
    error: (t: Throwable) -> Unit
): Disposable {
    return this.`as`(AutoDispose.autoDisposable(provider))
        .subscribe({ next() }, error)
}

/**
 * Passes each emitted item to next until the scope ends or the caller disposes.
 */
fun <T : Any> Observable<T>.subscribeObservableWithProvider(
    provider: ScopeProvider,
    next: (t: T) -> Unit,
    error: (t: Throwable) -> Unit
): Disposable {
    return this.`as`(AutoDispose.autoDisposable(provider))
        .subscribe(next, error)
}

/**
 * Emits clicks of this view, at most one per [duration] milliseconds; emits nothing for a null view.
 */
fun View?.throttleClicks(duration: Long = 200): Observable<Unit> {
    // Wrapping this in Optional turns a null view into an empty stream that completes at once, so
    // clicks() is never called on null. With a duration of 200, a click at 0 ms passes, one at 150
    // ms is dropped, and one at 250 ms passes.
    return Observable.just(Optional.fromNullable(this))
        .filterAndGetObservable()
        .flatMap { it.clicks().throttleFirst(duration, TimeUnit.MILLISECONDS) }
}

package xy.utils.ext

import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** The same as subscribeObservableWithCrash, under the name the profile editors call it by. */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeWithCrash(next: (t: T) -> Unit) = subscribeObservableWithCrash(next)

/** Subscribes to [observable] until [provider] ends, with [next] and [error]. */
fun <T : Any> subscribeWithProvider(
    observable: Observable<T>,
    provider: ScopeProvider,
    next: (t: T) -> Unit,
    error: (t: Throwable) -> Unit
): Disposable = observable.subscribeObservableWithProvider(provider, next, error)

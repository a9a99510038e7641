package app.utils.ext

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes until the provider's scope ends; the values may be null.
 */
fun <T> Observable<T>.subscribeWithProvider(
    provider: ScopeProvider,
    next: (t: T) -> Unit,
    error: (t: Throwable) -> Unit
): Disposable = this.`as`(AutoDispose.autoDisposable(provider)).subscribe(next, error)

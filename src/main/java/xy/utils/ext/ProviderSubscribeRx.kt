package xy.utils.ext

import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** [o] scoped by [provider], with [next] wrapped as in subscribeObservableWithCrash. */
fun <T : Any> subscribeObservableWithCrashAndProvider(o: Observable<T>, provider: ScopeProvider, next: (t: T) -> Unit) =
    o.subscribeObservableWithCrashAndProvider(provider, next)

/** [o] scoped by [provider], its items to [onNext] and its error to [onError]. */
fun <T : Any> subscribeObservableWithProvider(
    o: Observable<T>,
    provider: ScopeProvider,
    onNext: (t: T) -> Unit,
    onError: (t: Throwable) -> Unit
): Disposable = o.subscribeObservableWithProvider(provider, onNext, onError)

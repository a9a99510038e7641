package xy.utils.ext

import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KFunction0

/**
 * The call forms that take the observable first: the same as the extensions of AutoDisposeRx.
 */
fun <T : Any> subscribeObservableWithProvider(
    observable: Observable<T>,
    provider: ScopeProvider,
    next: (t: T) -> Unit,
    error: (t: Throwable) -> Unit
): Disposable = observable.subscribeObservableWithProvider(provider, next, error)

fun <T : Any> subscribeObservableWithCrashAndProvider(
    observable: Observable<T>,
    provider: ScopeProvider,
    next: (t: T) -> Unit
) = observable.subscribeObservableWithCrashAndProvider(provider, next)

fun <T : Any> subscribeObservableWithCrashActionAndProvider(
    observable: Observable<T>,
    provider: ScopeProvider,
    next: KFunction0<Unit>
) = observable.subscribeObservableWithCrashActionAndProvider(provider, next)

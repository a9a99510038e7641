package xy.utils.ext

import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import kotlin.reflect.KFunction0

/**
 * The call form that takes the observable first (the others are in ProviderSubscribeRx.kt): the same as the
 * extension of AutoDisposeRx.
 */
fun <T : Any> subscribeObservableWithCrashActionAndProvider(
    observable: Observable<T>,
    provider: ScopeProvider,
    next: KFunction0<Unit>
) = observable.subscribeObservableWithCrashActionAndProvider(provider, next)

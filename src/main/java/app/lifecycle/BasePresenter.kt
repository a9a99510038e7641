/*
 * Gives presenters a lifecycle stream for AutoDispose. A BehaviorSubject starts at ACTIVE and
 * onInactive pushes INACTIVE. requestScope resolves a completion scope from that stream through
 * the presenter event mapping.
 */
package app.lifecycle

import app.lifecycle.VisibilitySource.VisibilityState
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject
import skin.utils.ProviderUtils

abstract class BasePresenter : VisibilitySource {

    abstract fun <T> dispatchAction(action: PayloadHolder<T>)

    private val lifecycleSubject: BehaviorSubject<VisibilityState> = BehaviorSubject.createDefault(VisibilityState.ACTIVE)

    /**
     * Overrides must call super, or INACTIVE is not emitted on the stream.
     */
    open fun onInactive() {
        lifecycle().onNext(VisibilityState.INACTIVE)
    }

    override fun lifecycle(): BehaviorSubject<VisibilityState> = lifecycleSubject

    override fun peekLifecycle(): VisibilityState? = lifecycle().value

    override fun correspondingEvents(): CorrespondingEventsFunction<VisibilityState> = ProviderUtils.presenterCorrespondingEvents()

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)
}

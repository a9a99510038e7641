/*
 * Gives a lifecycle source that stays ACTIVE until deactivate() emits INACTIVE. lifecycle() and
 * getLifecycleState() expose one BehaviorSubject, and lifecycleCompletable() hands this object to
 * AutoDispose to build a scope from them.
 */
package app.capa.text.input

import app.lifecycle.VisibilitySource
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import skin.utils.ProviderUtils

class LifecycleState private constructor(): VisibilitySource {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so late subscribers still
     * see ACTIVE or INACTIVE.
     */
    private val lifecycleSubject: BehaviorSubject<VisibilitySource.LifecycleEvent> =
            BehaviorSubject.createDefault(VisibilitySource.LifecycleEvent.ACTIVE)

    companion object {
        fun create(): LifecycleState {
            return LifecycleState()
        }
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<VisibilitySource.LifecycleEvent> {
        return ProviderUtils.presenterCorrespondingEvents()
    }

    override fun lifecycle(): Observable<VisibilitySource.LifecycleEvent> {
        return lifecycleSubject
    }

    override fun lifecycleCompletable(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun getLifecycleState(): VisibilitySource.LifecycleEvent? {
        return lifecycleSubject.value
    }

    /**
     * Each call emits INACTIVE again, including repeat calls.
     */
    fun deactivate() {
        lifecycleSubject.onNext(VisibilitySource.LifecycleEvent.INACTIVE)
    }

}

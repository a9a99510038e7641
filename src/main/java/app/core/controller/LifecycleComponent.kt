package app.core.controller

import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject
import androidx.annotation.CallSuper

abstract class LifecycleComponent : LifecycleScopeProvider<LifecycleComponent.LifecycleEvent> {

    enum class LifecycleEvent {
        LOAD,
        LOADED,
        UNLOAD
    }

    /**
     * Holds the latest event, which peekLifecycle returns, or null before the first load.
     */
    private val lifecycleSubject: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()

    override fun peekLifecycle(): LifecycleEvent? {
        return lifecycleSubject.value
    }

    override fun requestScope(): CompletableSource {
       return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun lifecycle(): BehaviorSubject<LifecycleEvent> {
        return lifecycleSubject
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> {
        return LifecycleEventMapper
    }

    // Maps an event to the one that ends it; binding is only possible while loaded
    object LifecycleEventMapper : CorrespondingEventsFunction<LifecycleEvent> {
        override fun apply(
            event: LifecycleEvent
        ): LifecycleEvent =
            when (event) {
                // LOAD and LOADED both end at UNLOAD; binding after UNLOAD throws.
                LifecycleEvent.LOAD, LifecycleEvent.LOADED ->
                    LifecycleEvent.UNLOAD
                else -> throw LifecycleEndedException(
                    "Cannot bind outside lifecycle."
                )
            }
    }

    /**
     * LOAD is emitted before onLoad and LOADED after it, so subscribers bound in onLoad end at
     * UNLOAD.
     */
    fun dispatchLoad() {
        Logger.instance.log("$this dispatchLoad")
        lifecycleSubject.onNext(LifecycleEvent.LOAD)
        onLoad()
        lifecycleSubject.onNext(LifecycleEvent.LOADED)
    }

    fun dispatchUnload() {
        Logger.instance.log("$this dispatchUnload")
        // onUnload runs before UNLOAD, so bindings tied to this lifecycle are still live inside
        // it.
        onUnload()
        lifecycleSubject.onNext(LifecycleEvent.UNLOAD)
    }

    @CallSuper
    open fun onLoad() {
        Logger.instance.log("$this onLoad")
    }

    @CallSuper
    open fun onUnload() {
        Logger.instance.log("$this onUnload")
    }

}

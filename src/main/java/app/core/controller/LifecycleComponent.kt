package app.core.controller

import com.uber.autodispose.lifecycle.LifecycleEndedException
import l.x.a.k0.f_2
import l.x.a.k0.h_2
import l.x.a.k0.i_2
import p.a.g1.b

abstract class LifecycleComponent : i_2<LifecycleComponent.LifecycleEvent> {

    enum class LifecycleEvent {
        LOAD,
        LOADED,
        UNLOAD
    }

    /**
     * Holds the latest event, which A returns, or null before the first load.
     */
    private val lifecycleSubject: b<LifecycleEvent> = b.r8()

    override fun A(): LifecycleEvent? {
        return lifecycleSubject.t8()
    }

    override fun G(): p.a.i_2 {
       return h_2.a(this)
    }

    override fun f(): b<LifecycleEvent> {
        return lifecycleSubject
    }

    override fun F4(): f_2<LifecycleEvent> {
        return LifecycleEventMapper
    }

    // Maps an event to the one that ends it; binding is only possible while loaded
    object LifecycleEventMapper : f_2<LifecycleEvent> {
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
     * LOAD is emitted before didLoad and LOADED after it, so subscribers bound in didLoad end at
     * UNLOAD.
     */
    fun dispatchLoad() {
        Logger.instance.log("$this dispatchLoad")
        lifecycleSubject.onNext(LifecycleEvent.LOAD)
        didLoad()
        lifecycleSubject.onNext(LifecycleEvent.LOADED)
    }

    fun dispatchUnload() {
        Logger.instance.log("$this dispatchUnload")
        // willUnload runs before UNLOAD, so bindings tied to this lifecycle are still live inside
        // it.
        willUnload()
        lifecycleSubject.onNext(LifecycleEvent.UNLOAD)
    }

    @h.b.i_2
    open fun didLoad() {
        Logger.instance.log("$this didLoad")
    }

    @h.b.i_2
    open fun willUnload() {
        Logger.instance.log("$this willUnload")
    }

}

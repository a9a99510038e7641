/*
 * Deprecated base controller that reacts to a list item's injected update and lifecycle streams.
 * It turns each update into an applyUpdate call and each known lifecycle event into a per-position
 * hook. Both observables must be injected before onAttach runs, and a subclass overriding onAttach
 * must call super or no subscription is made.
 */
package app.recyclerview.inject

import android.os.Bundle
import androidx.annotation.CallSuper
import app.core.controller.Controller
import app.core.controller.LifecycleComponent
import app.core.controller.Linker2
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import javax.inject.Inject

@Deprecated(message = "使用RvItemControllerV2")
abstract class ObservableItemController<P : LifecycleComponent, C : Controller<P, C, L>,
        L : Linker2<C, L, *>, T : Any> : Controller<P, C, L>() {

    @Inject
    lateinit var updateDateObservable: Observable<Triple<() -> Int, T, Any?>>

    @Inject
    lateinit var lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>

    @CallSuper
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // AutoDispose ties both subscriptions to this controller's scope, so they are disposed
        // with it.
        updateDateObservable.`as`(AutoDispose.autoDisposable(this)).subscribe {
            applyUpdate(it.first, it.second, it.third)
        }
        lifecycleObservable.`as`(AutoDispose.autoDisposable(this)).subscribe {
            when (it.first) {
                LifecycleEvent.ATTACHED -> onItemAttached(it.second)
                LifecycleEvent.DETACHED -> onItemDetached(it.second)
                LifecycleEvent.VIEW_RECYCLED -> onItemRecycled(it.second)
                // Any event outside these four falls into the empty else branch and is ignored.
                LifecycleEvent.FAILED_TO_RECYCLER_VIEW -> onItemFailedToRecycle(it.second)
                else -> {
                }
            }
        }
    }

    /**
     * The position arrives as a function, so it is read when called rather than fixed when the
     * update was emitted.
     */
    abstract fun applyUpdate(position: () -> Int, data: T, payloads: Any?)

    open fun onItemAttached(position: Int) {

    }

    open fun onItemDetached(position: Int) {

    }

    open fun onItemRecycled(position: Int) {

    }

    open fun onItemFailedToRecycle(position: Int) {

    }

}

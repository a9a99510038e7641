/*
 * Base controller that reacts to a ViewHolder's data updates and lifecycle events, which arrive as
 * two injected Observables. On attach it subscribes to both streams, tied to this controller's
 * lifecycle through AutoDispose. Each update stores the position supplier and then calls onUpdate.
 * Each lifecycle event is routed by its type to one of the open hooks, together with the position.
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

/**
 * 用于观察ViewHolder的数据更新与生命周期回调的控制器
 *
 */
abstract class BaseLifecycleHolder<P : LifecycleComponent, C : Controller<P, C, L>, L : Linker2<C, L, *>, T> : Controller<P, C, L>() {

    // 数据更新流
    @Inject
    lateinit var updateDateObservable: Observable<Triple<() -> Int, T, Any?>>
    // 生命周期流
    @Inject
    lateinit var lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    /**
     * Assigned only when the first update arrives, so reading it earlier throws
     * UninitializedPropertyAccessException. It is a supplier, so the position is read fresh on
     * each call rather than captured once.
     */
    protected lateinit var position: () -> Int

    @CallSuper
    override fun onAttach(savedInstanceState: Bundle?) {
        // The super call must run first.
        super.onAttach(savedInstanceState)
        updateDateObservable.`as`(AutoDispose.autoDisposable(this)).subscribe {
            this.position = it.first
            onUpdate(it.second, it.third)
        }
        lifecycleObservable.`as`(AutoDispose.autoDisposable(this)).subscribe {
            // Event types not listed here are ignored.
            when (it.first) {
                LifecycleEvent.ATTACHED -> onAttached(it.second)
                LifecycleEvent.DETACHED -> onDetached(it.second)
                LifecycleEvent.VIEW_RECYCLED -> onViewRecycled(it.second)
                LifecycleEvent.FAILED_TO_RECYCLER_VIEW -> onRecycleFailed(it.second)
                else -> {}
            }
        }
    }

    open fun onAttached(position: Int) {}

    /**
     * 数据更新回调
     *
     * @param data 数据
     * @param payloads 局部刷新的负载，为空时表示整体刷新
     */
    abstract fun onUpdate(data: T, payloads: Any?)

    open fun onDetached(position: Int) {}

    /**
     * 视图回收失败
     */
    open fun onRecycleFailed(position: Int) {}

    open fun onViewRecycled(position: Int) {}
}

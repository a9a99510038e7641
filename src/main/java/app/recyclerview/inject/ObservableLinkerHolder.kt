/*
 * Pushes a ViewHolder's data bindings and lifecycle changes into two Observers supplied at
 * construction, instead of handling them itself.
 */
package app.recyclerview.inject

import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ComponentView
import io.reactivex.Observer

// 事件流的方式将变更抛出
@Deprecated("使用LinkerViewHolder")
class ObservableLinkerHolder<T, L : ComponentView<*, *, *, *>>(
    linker: L,
    // 数据更新的观察者
    private val updateObserver: Observer<Triple<() -> Int, T, Any?>>,
    // 生命周期变更的观察者
    private val lifecycleObserver: Observer<Pair<LifecycleEvent, Int>>
) : RecyclerView.ViewHolder(linker.view) {

    /**
     * 生命周期分发
     *
     * @param lifecycleStatus 生命周期状态
     */
    fun dispatchLifecycle(lifecycleStatus: LifecycleEvent) {
        // adapterPosition is read at dispatch time, so it may be RecyclerView.NO_POSITION (-1) if
        // the holder is no longer bound.
        lifecycleObserver.onNext(Pair(lifecycleStatus, this.adapterPosition))
    }

    /**
     * 分发数据更新，每个负载分发一次，没有负载时分发一次整体更新
     *
     * @param data 数据
     * @param payloads 局部刷新的负载
     */
    fun dispatchUpdate(data: T, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // With payloads [a, b], two updates are emitted, a then b, both carrying the same
            // data. The position is passed as a lambda, so a receiver gets the current position
            // whenever it invokes it.
            payloads.forEach { payload ->
                updateObserver.onNext(
                    Triple(
                        { adapterPosition },
                        data, payload
                    )
                )
            }
            // Returning here keeps a partial update from also emitting a full update.
            return
        }
        // Empty payloads mean a full rebind, which is marked by a null payload.
        updateObserver.onNext(
            Triple(
                { adapterPosition },
                data, null
            )
        )
    }
}

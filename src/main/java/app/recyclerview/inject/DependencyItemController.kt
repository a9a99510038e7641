/*
 * Binds list items to child components. Each view holder is created with a linker, and the two
 * share two fresh BehaviorSubjects: one carries item updates and the other carries lifecycle
 * events. Binding attaches the linker through the supplied callbacks when needed and then pushes
 * the item. Window and recycle callbacks are forwarded as lifecycle events.
 */
package app.recyclerview.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ComponentView
import app.core.controller.Linker2
import io.reactivex.subjects.BehaviorSubject
import com.drakeet.multitype.ItemViewBinder

/**
 * The two callbacks let the owner attach a child linker and check whether it is already attached.
 * The dependency is only stored and handed back by getDependency.
 */
abstract class DependencyItemController<T : Any, VH, L, D>(
        private val dependency: D,
        private val attachChild: (child: Linker2<*, *, *>) -> Unit,
        private val isAttached: (child: Linker2<*, *, *>) -> Boolean
) : ItemViewBinder<T, VH>() where VH : BindingHolder<T, L>,
                     L : ComponentView<*, *, *, *> {

    fun getDependency() = dependency

    override fun onBindViewHolder(holder: VH, item: T) {
    }

    /**
     * The linker is attached first so the child is live before the update reaches it. The check
     * keeps a rebound holder from being attached twice.
     */
    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        // Attach the holder's child linker before binding if it isn't attached yet
        if (!isAttached(holder.linker)) {
            attachChild(holder.linker)
        }
        holder.publishUpdate(item, payloads)
    }

    abstract fun createViewHolder(
            linker: L,
            updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): VH

    abstract fun createLinker(
            parent: ViewGroup,
            updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): L

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // A BehaviorSubject replays its latest value, so a subscriber that arrives after an update
        // is published still receives it.
        val updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>> =
                BehaviorSubject.create()
        val lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>> =
                BehaviorSubject.create()
        // The linker is built first because the holder is constructed around it. Both get the same
        // subject instances, which is how updates the holder publishes reach the linker's side.
        val linker = createLinker(parent, updateDataPublishSubject, lifecycleChangePublishSubject)
        val holder =
                createViewHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)

        return holder
    }

    override fun onFailedToRecycleView(holder: VH): Boolean {
        holder.publishLifecycle(LifecycleEvent.FAILED_TO_RECYCLER_VIEW)
        // The event is published before deferring to the default result, so listeners hear about
        // it whatever the base class returns.
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.publishLifecycle(LifecycleEvent.ATTACHED)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.publishLifecycle(LifecycleEvent.DETACHED)
    }


    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.publishLifecycle(LifecycleEvent.VIEW_RECYCLED)
    }
}

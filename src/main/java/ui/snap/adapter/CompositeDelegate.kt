/*
 * Builds one list row out of several child delegates. The composite inflates its own layout, and
 * each registered component creates its holder inside that layout. Every bind and lifecycle call
 * is then forwarded to each component with its own holder. Components must be added before holders
 * are created, since a holder gets child holders only for components registered at creation time.
 */
package ui.snap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import ui.binder.ItemViewHolder

abstract class CompositeDelegate<T, CH : CompositeViewHolder> : ItemDelegate<T, CH>() {

    /**
     * Component types are erased so one list can hold delegates for different item and holder
     * types. Each one later receives the composite's item cast to Any.
     */
    private val componentList: MutableList<ItemDelegate<Any, ItemViewHolder>> = mutableListOf()

    fun getComponentList(): List<ItemDelegate<Any, ItemViewHolder>> = componentList

    @CallSuper
    override fun bindItem(holder: CH, item: T) {
        holder.componentHolders().forEach {
            // hand the composite holder's state to each component holder before binding
            it.value.applyState(holder.currentState())
            it.key.bindItem(it.value, item as Any)
        }
    }

    @CallSuper
    override fun bindItemWithPayloads(holder: CH, item: T, payloads: List<Any>) {
        // Payload binds keep the same order as bindItem: the component holder gets the current
        // state first, then the component's own payload bind runs.
        holder.componentHolders().forEach {
            it.value.applyState(holder.currentState())
            it.key.bindItemWithPayloads(it.value, item as Any, payloads)
        }
    }

    @CallSuper
    final override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): CompositeViewHolder {
        // Always attaches the composite's layout to the parent.
        return createHolderAttached(inflater, parent, attachToParent = true)
    }

    @CallSuper
    override fun createHolderAttached(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): CompositeViewHolder {
        val view = (inflateGroupAttached(inflater, parent, attachToParent))
        return CompositeViewHolder(view).apply {
            // Each component inflates into the composite's inflated view, and its holder is stored
            // in the composite holder's map under that component delegate.
            componentList.forEach { componentDelegate ->
                componentHolders()[componentDelegate] = componentDelegate.createHolder(inflater, view)
            }
        }
    }

    override fun onFailedToRecycleView(holder: CH): Boolean {
        holder.componentHolders().forEach { it.key.onFailedToRecycleView(it.value) }
        // The components' return values are not used; only this delegate's base result is
        // returned.
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: CH) {
        // Each component receives its own holder.
        holder.componentHolders().forEach { it.key.onViewAttachedToWindow(it.value) }
    }

    override fun onViewDetachedFromWindow(holder: CH) {
        holder.componentHolders().forEach { it.key.onViewDetachedFromWindow(it.value) }
    }

    override fun onViewRecycled(holder: CH) {
        holder.componentHolders().forEach { it.key.onViewRecycled(it.value) }
    }

    /**
     * @return the view id of the parent view group to be used or NO_PARENT_ID
     */
    override fun getParentId(): Int = NO_PARENT_ID

    fun <T, CH : ItemViewHolder> addComponent(component: ItemDelegate<T, CH>) {
        // Erases the component's type parameters so it fits the list; the component will receive
        // the composite's items together with its own child holder.
        componentList.add(component as ItemDelegate<Any, ItemViewHolder>)
    }
}

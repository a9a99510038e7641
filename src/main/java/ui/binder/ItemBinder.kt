/*
 * Binds list items of type T in a multitype adapter, either through an optional CompositeDelegate
 * or by inflating one layout. onCreateViewHolder links each ItemViewHolder and its
 * CompositeViewHolder both ways. Every later callback (full bind, payload bind, attach, detach,
 * recycle, failed recycle) forwards to the delegate with the stored compositeHolder. Without a
 * delegate or compositeHolder, these callbacks do nothing beyond any super call, and
 * onFailedToRecycleView returns false.
 */
package ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import ui.snap.adapter.CompositeDelegate
import ui.snap.adapter.CompositeViewHolder

open class ItemBinder<T>(
    private val itemComponents: CompositeDelegate<*, *>?
) : ItemViewBinder<T, ItemViewHolder>() {

    companion object {
        @JvmStatic
        val NAME_MAX_LENGTH = 9
    }

    /**
     * Because of erasure, T cannot be checked at runtime, so as? gives null only when
     * itemComponents is null or not a CompositeDelegate.
     */
    @Suppress("UNCHECKED_CAST")
    private val controller: CompositeDelegate<T, CompositeViewHolder>?
        get() = itemComponents as? CompositeDelegate<T, CompositeViewHolder>

    override fun onBindViewHolder(holder: ItemViewHolder, item: T) {
        controller?.let {
            holder.compositeHolder?.let { holder -> it.bindItem(holder, item) }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: T, payloads: List<Any>) {
        // An empty payload list goes to super, which in the multitype library falls back to the
        // two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            controller?.let {
                holder.compositeHolder?.let { holder ->
                    it.bindItemWithPayloads(holder, item, payloads)
                }
            }
        }
    }

    override fun onFailedToRecycleView(holder: ItemViewHolder): Boolean {
        // False is the answer when there is no delegate or compositeHolder, so the view is not
        // forced to be recycled.
        return controller?.let { controller ->
            holder.compositeHolder?.let { controller.onFailedToRecycleView(it) }
        } ?: false
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        controller?.let { controller ->
            holder.compositeHolder?.let { controller.onViewAttachedToWindow(it) }
        }
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        controller?.let { controller ->
            holder.compositeHolder?.let { controller.onViewDetachedFromWindow(it) }
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        controller?.let { controller ->
            holder.compositeHolder?.let { controller.onViewRecycled(it) }
        }
    }

    // Uses the item components to build the holder when present, otherwise inflates getLayoutResId()
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return itemComponents?.let { components ->
            val compositeHolder = components.createHolderAttached(inflater, parent, false)
            val holder = ItemViewHolder(compositeHolder.view)
            // Both links are set so later callbacks can reach the composite holder from the
            // ItemViewHolder, and the composite holder can reach its item holder.
            compositeHolder.itemHolder = holder
            holder.compositeHolder = compositeHolder
            holder
        } ?: run {
            // Without item components, a subclass must override getLayoutResId, because the
            // default of 0 throws here.
            if (getLayoutResId() == 0) throw RuntimeException("${javaClass.simpleName} -> getLayoutResId()需要重写！")
            ItemViewHolder(inflater.inflate(getLayoutResId(), parent, false))
        }
    }

    /**
     * Read only when itemComponents is null.
     */
    open fun getLayoutResId(): Int = 0
}

package ui.snap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binder.ItemViewHolder

abstract class ItemDelegate<T, CH : ItemViewHolder> {

    abstract fun getLayoutId(): Int

    /**
     * @return the view id of the parent view group to be used or NO_PARENT_ID
     */
    abstract fun getParentId(): Int

    /**
     * Always attaches. getParentId() is looked up with no NO_PARENT_ID check, so the root is
     * whatever findViewById gives for that id.
     */
    fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(getLayoutId(), parent.findViewById<ViewGroup?>(getParentId()), true)

    fun inflateGroup(inflater: LayoutInflater, parent: ViewGroup): ViewGroup =
        inflateGroupAttached(inflater, parent, attachToParent = true)

    fun inflateGroupAttached(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ViewGroup {
        var group = parent
        // A parent id of NO_PARENT_ID means the layout is inflated straight into the given parent,
        // with no child lookup.
        if (getParentId() != NO_PARENT_ID) {
            // Here the parent id must name a ViewGroup inside parent, because the result is passed
            // on as the inflation root.
            group = parent.findViewById<ViewGroup>(getParentId())
        }
        val view = inflater.inflate(getLayoutId(), group, attachToParent)
        // When attached, inflate returns the root it attached to rather than the new layout, so
        // the cast checks that root. When not attached, the layout's own root must be a ViewGroup.
        return view as ViewGroup
    }

    /**
     * Creates a new [ItemViewHolder]
     *
     * @param inflater - a [LayoutInflater] object to be used to inflate new views
     * @param parent - a parent [ViewGroup]
     * @return a new [ItemViewHolder] instance.
     */
    open fun createHolder(inflater: LayoutInflater, parent: ViewGroup) =
        createHolderAttached(inflater, parent, attachToParent = true)

    /**
     * A parent id of NO_PARENT_ID inflates into the given parent; otherwise the inflation root is
     * the ViewGroup that parent.findViewById returns for it. The holder wraps the inflated layout.
     */
    open fun createHolderAttached(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ItemViewHolder {
        val group = if (getParentId() != NO_PARENT_ID) parent.findViewById<ViewGroup>(getParentId()) else parent
        val view = inflater.inflate(getLayoutId(), group, false)
        if (attachToParent) group.addView(view)
        return ItemViewHolder(view)
    }

    /**
     * Binds the item at the [holder]
     *
     * @param holder - the [CH] holder to bind the item at
     * @param item - [T] item of the adapter to be bound
     */
    open fun bindItem(holder: CH, item: T) {}

    /**
     * Binds the item at the [holder] with payloads
     *
     * @param holder - the [CH] holder to bind the item at
     * @param item - [T] item of the adapter to be bound
     * @param payloads - a list of the payloads
     */
    open fun bindItemWithPayloads(holder: CH, item: T, payloads: List<Any>) {}

    /**
     * Called when a [ItemViewHolder] is failed to be recycled.
     *
     * @param holder The ViewHolder containing the View that could not be recycled,
     */
    open fun onFailedToRecycleView(holder: CH): Boolean {
        // Defaults to false, so the view is not kept when recycling fails.
        return false
    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     *
     * @param holder The holder of the view that is attached to the window.
     */
    open fun onViewAttachedToWindow(holder: CH) {}

    /**
     * Called when a view created by this adapter has been detached from its window.
     *
     * @param holder The holder of the view that is detached from the window.
     */
    open fun onViewDetachedFromWindow(holder: CH) {}

    /**
     * Called when a view created by this adapter has been recycled.
     *
     * @param holder The holder of the view that is being recycled.
     */
    open fun onViewRecycled(holder: CH) {}

    companion object {
        /**
         * Matches View.NO_ID, so no real view id can equal it.
         */
        const val NO_PARENT_ID = -1
    }
}

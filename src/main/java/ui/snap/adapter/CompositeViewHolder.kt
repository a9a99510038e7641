package ui.snap.adapter

import android.view.ViewGroup
import ui.binder.ItemViewHolder

/**
 * The holder of a row made of components: the row's group, the holder of each component (in the
 * order they were added) and the list holder that shows the row.
 */
open class CompositeViewHolder(view: ViewGroup) : ItemViewHolder(view) {

    var itemHolder: ItemViewHolder? = null

    private val componentHolders = LinkedHashMap<ItemDelegate<Any, ItemViewHolder>, ItemViewHolder>()

    fun componentHolders(): MutableMap<ItemDelegate<Any, ItemViewHolder>, ItemViewHolder> = componentHolders
}

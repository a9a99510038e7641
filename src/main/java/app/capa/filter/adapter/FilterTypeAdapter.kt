/*
 * Binds FilterTypeStatusEntity items into simple text rows for a multitype RecyclerView adapter,
 * colouring the text by selection and forwarding clicks with the item's current position to an
 * ItemClickListener. Selection changes call notifyItemChanged with PAYLOAD_SELECT_STATUS so that
 * only the text colour is rebound. Every lookup scans adapter.items and casts each entry to
 * FilterTypeStatusEntity, so the adapter is expected to hold only this type.
 */
package app.capa.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.entity.FilterTypeStatusEntity
import com.drakeet.multitype.ItemViewBinder

class FilterTypeAdapter(
    val context: Context,
    private val adapterEvent: ItemClickListener
) : ItemViewBinder<FilterTypeStatusEntity, AccountStatusHolder>() {

    private var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * A full bind sets both colour and title, while the payload overload below refreshes only the
     * parts named by its keys.
     */
    override fun onBindViewHolder(holder: AccountStatusHolder, item: FilterTypeStatusEntity) {
        bindTextColor(holder, item)
        bindTitle(holder, item)

        // The position is looked up when the click happens, not captured at bind time, so it
        // reflects the current index, or -1 if the item has left the list.
        holder.containerView.setOnClickListener { notifyItemClick(item, positionOf(item)) }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AccountStatusHolder = AccountStatusHolder(
        inflater.inflate(
            R.layout.capa_simple_text_item_with_point,
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: AccountStatusHolder,
        item: FilterTypeStatusEntity,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            // the first payload may itself be a list of payload keys
            val payloadFinal = mutableListOf<Any?>()
            if (payloads.isNotEmpty()) {
                val p = payloads[0]
                // If the first payload is a list, only its non-null contents are used, e.g.
                // [[101]] gives [101]; otherwise all payloads are used as they are, e.g. [101,
                // 104] refreshes colour and title.
                val list = if (p is MutableList<*>) p.mapNotNull { it } else null
                if (list != null) {
                    payloadFinal.addAll(list)
                }
                if (list == null) {
                    payloadFinal.addAll(payloads)
                }
            }
            // Keys that match neither constant are ignored, so nothing is rebound for them.
            payloadFinal.forEach {
                when (it) {
                    PAYLOAD_SELECT_STATUS -> bindTextColor(holder, item)
                    PAYLOAD_NAME_STATUS -> bindTitle(holder, item)
                }
            }
        }
    }

    private fun bindTitle(holder: AccountStatusHolder, item: FilterTypeStatusEntity) {
        val textView = holder.itemView.findViewById<TextView>(R.id.commonSimpleText)
        textView.text = item.name
    }

    private fun bindTextColor(holder: AccountStatusHolder, item: FilterTypeStatusEntity) {
        val textView = holder.itemView.findViewById<TextView>(R.id.commonSimpleText)
        textView.setTextColor(
            if (item.selected) {
                context.resources.getColor(R.color.capa_white)
            } else {
                context.resources.getColor(R.color.capa_white_alpha_70)
            }
        )
    }

    fun notifyItemClick(item: FilterTypeStatusEntity, position: Int) {
        adapterEvent.onItemClick(item, position)
    }

    /** 通过 model id 查询对应 model */
    private fun findItemById(id: String): FilterTypeStatusEntity? {
        // This is a linear scan that returns the first entry whose filterType.id equals id, or
        // null when none does.
        adapter.items.forEach { entry ->
            val itemData = entry as FilterTypeStatusEntity
            if (itemData.filterType.id == id) {
                return itemData
            }
        }
        return null
    }

    /** 通过 model 查询对应 position */
    private fun positionOf(item: FilterTypeStatusEntity): Int {
        // Relies on the entity's equals and returns -1 when the item is absent.
        return adapter.items.indexOf(item)
    }

    /** 通过 category 查询对应 position */
    fun indexOfCategory(category: String?): Int {
        // Matches on the displayed name, not the id, and returns the first matching index, or -1
        // when nothing matches.
        adapter.items.forEachIndexed { index, entry ->
            val item = entry as FilterTypeStatusEntity
            if (item.name == category) {
                return index
            }
        }
        return -1
    }

    /** 选择指定 model */
    fun selectType(typeId: String): Int {
        // Each selected item is cleared first, with a colour-only payload for each, so after this
        // call at most the matched item is selected.
        adapter.items.forEachIndexed { _, entry ->
            val item = entry as FilterTypeStatusEntity
            if (item.selected) {
                item.selected = false
                adapter.notifyItemChanged(positionOf(item), listOf<Any>(PAYLOAD_SELECT_STATUS))
            }
        }
        // When typeId matches no entry, all selections stay cleared and -1 is returned.
        val matchedItem = findItemById(typeId)
        if (matchedItem != null) {
            matchedItem.selected = true
            val pos = positionOf(matchedItem)
            if (pos != -1) {
                adapter.notifyItemChanged(pos, listOf<Any>(PAYLOAD_SELECT_STATUS))
            }
            return pos
        }
        return -1
    }

    /** 清除所有的选择状态 */
    fun clearSelection() {
        adapter.items.forEachIndexed { _, entry ->
            val item = entry as FilterTypeStatusEntity
            if (item.selected) {
                item.selected = false
                adapter.notifyItemChanged(
                    positionOf(item), listOf<Any>(PAYLOAD_SELECT_STATUS)
                )
            }
        }
    }

    fun release() {
        subscription?.dispose()
    }

    fun isValidPosition(position: Int): Boolean {
        // An empty list gives the range 0..-1, so every position is invalid.
        return position in 0..(adapter.items.size - 1)
    }

    fun getItem(position: Int): FilterTypeStatusEntity? {
        // Out-of-range positions and entries of another type both yield null instead of throwing.
        return try {
            adapter.items[position] as FilterTypeStatusEntity
        } catch (e: Exception) {
            null
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: FilterTypeStatusEntity, pos: Int)
    }

    /**
     * The payload onBindViewHolder matches these keys, and within this class only
     * PAYLOAD_SELECT_STATUS is sent.
     */
    companion object PayloadKeys {
        const val PAYLOAD_SELECT_STATUS = 101  // 选择状态 payload
        const val PAYLOAD_NAME_STATUS = 104  // 名字 payload
    }
}

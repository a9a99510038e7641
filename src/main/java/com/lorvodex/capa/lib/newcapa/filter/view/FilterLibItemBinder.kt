/*
 * Binds FilterEntity items into cards of a MultiTypeAdapter list; the binder keeps no state of its
 * own. Each bind fills the texts, images and collect mark from the item and sets fresh click
 * listeners that capture that item. The mark's icon and selected state both come from isCollected,
 * so once an item changes, its owner must have it rebound, as notifyItemChanged does.
 */
package com.lorvodex.capa.lib.newcapa.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import capa.filter.bean.FilterEntity
import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.capa.lib.R

/**
 * A card of the filter library (capa_filter_lib_item): the filter's first image, name, maker and use count,
 * its collect mark; the use button and the collect mark hand the filter to [onUse] and [onCollect].
 */
class FilterLibItemBinder(
    private val onUse: (FilterEntity) -> Unit,
    private val onCollect: (FilterEntity) -> Unit
) : ItemViewBinder<FilterEntity, FilterLibItemBinder.Holder>() {

    /**
     * The holder keeps no view references; each bind looks its views up again with findViewById.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.capa_filter_lib_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: FilterEntity) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvFilterName).text = item.cn_name
        view.findViewById<TextView>(R.id.tvUserName).text = item.creatorName
        view.findViewById<TextView>(R.id.filterUseCount).text = item.userCountDesc
        /**
         * When imageList is null or empty, or userImageUrl is null, this bind does not touch that
         * image view.
         */
        item.imageList?.firstOrNull()?.let { view.findViewById<SimpleDraweeView>(R.id.filterImageView).setImageURI(it) }
        item.userImageUrl?.let { view.findViewById<SimpleDraweeView>(R.id.ivCreatorAvator).setImageURI(it) }
        view.findViewById<ImageView>(R.id.ivCollect).apply {
            setImageResource(if (item.isCollected) R.drawable.capa_filter_collected else R.drawable.capa_filter_collect)
            isSelected = item.isCollected
            // The listener captures this bind's item; a later bind of the holder replaces it.
            setOnClickListener { onCollect(item) }
        }
        view.findViewById<View>(R.id.btnUseFilter).setOnClickListener { onUse(item) }
    }
}

/*
 * Binds knowledge collection items into cards and sends every card's clicks through one shared
 * subject. A "hideGuide" payload takes a short path that only hides the guide mark; any other bind
 * loads the image and name, sets the guide state and wires the click.
 */
package app.core.feature.knowledge.item.collection.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.recyclerview.inject.AccountStatusHolder
import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeCollectionItem
import com.lorvodex.top.knowledge.widget.KnowledgeItemView
import fresco.extensions.loadImage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.throttleClicks

/**
 * 知识条目（封面、名称、引导标记）的 Binder；点击发出条目位置与条目
 */
class ItemBinder : ItemViewBinder<KnowledgeCollectionItem, AccountStatusHolder>() {

    /**
     * One subject for all rows, so a single subscriber sees clicks from every position.
     */
    private val itemClicks: PublishSubject<Pair<Int, KnowledgeCollectionItem>> = PublishSubject.create()

    fun itemClicksEvent(): Observable<Pair<Int, KnowledgeCollectionItem>> = itemClicks.hide()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder =
        AccountStatusHolder(inflater.inflate(R.layout.knowledge_collection_item_layout, parent, false))

    override fun onBindViewHolder(holder: AccountStatusHolder, item: KnowledgeCollectionItem, payloads: List<Any>) {
        // 局部刷新：hideGuide 只更新引导状态
        if (payloads.contains("hideGuide")) {
            (holder.itemView as KnowledgeItemView).showGuide(false)
        } else {
            // Without that payload, the base class falls back to the two-argument bind below.
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, item: KnowledgeCollectionItem) {
        holder.itemView.findViewById<SimpleDraweeView>(R.id.knowledgeItemImage).loadImage(item.image)
        holder.itemView.findViewById<TextView>(R.id.knowledgeItemName).text = item.name
        (holder.itemView as KnowledgeItemView).showGuide(item.showGuide)
        // The position is read when the click happens, not at bind time, so a row that has moved
        // since reports its current adapter position.
        holder.itemView.throttleClicks()
            .map { Pair(holder.adapterPosition, item) }
            .subscribe(itemClicks)
    }
}

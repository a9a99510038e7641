/*
 * Binds category items (image, name and guide flag) into list holders, and reports throttled
 * clicks through one shared subject as (adapter position, item) pairs. A full bind loads the
 * image, sets the name, applies the guide state and subscribes to clicks. A partial bind with the
 * "hideGuide" payload only reapplies the guide state, and any other payload falls back to the
 * superclass.
 */
package app.knowledge.category.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem as SingleCategoryItem
import com.lorvodex.top.knowledge.widget.KnowledgeItemView
import app.recyclerview.inject.AccountStatusHolder
import fresco.extensions.loadImage
import xy.utils.ext.throttleClicks
import com.drakeet.multitype.ItemViewBinder
import io.reactivex.subjects.PublishSubject

/**
 * 类目条目的 Binder 实现
 */
class SingleCategoryItemBinder : ItemViewBinder<SingleCategoryItem, AccountStatusHolder>() {

    /**
     * Shared by every holder this binder creates, so one subscriber receives clicks from all rows.
     */
    val itemClicks: PublishSubject<Pair<Int, SingleCategoryItem>> = PublishSubject.create()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        val itemView = inflater.inflate(R.layout.knowledge_category_single_item_layout, parent, false)
        return AccountStatusHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: AccountStatusHolder,
        item: SingleCategoryItem,
        payloads: List<Any>
    ) {
        // 局部刷新：hideGuide 只更新引导状态
        if (payloads.isNotEmpty()) {
            // Each payload other than "hideGuide" is passed to the superclass separately, so two
            // such payloads give two calls.
            payloads.forEach {
                if (it == "hideGuide") {
                    updateGuide(holder, item)
                } else {
                    super.onBindViewHolder(holder, item, payloads)
                }
            }

        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * Full bind. Because the throttled click stream maps lazily, the adapter position is read when
     * a click is emitted rather than at bind time, so it reflects later moves.
     */
    override fun onBindViewHolder(holder: AccountStatusHolder, item: SingleCategoryItem) {
        val draweeView = holder.itemView.findViewById<SimpleDraweeView>(R.id.categoryImage)
        draweeView.loadImage(item.image)
        holder.itemView.findViewById<TextView>(R.id.categoryName).let { it.text = item.name }

        updateGuide(holder, item)

        // 点击事件
        holder.itemView.throttleClicks()
            .map { Pair(holder.adapterPosition, item) }
            .subscribe(itemClicks)
    }

    /**
     * Only takes effect when the inflated root is a KnowledgeItemView. Otherwise nothing changes.
     */
    private fun updateGuide(holder: AccountStatusHolder, item: SingleCategoryItem) {
        (holder.itemView as? KnowledgeItemView)?.let { root ->
            root.showGuide(item.showGuide)
        }
    }
}

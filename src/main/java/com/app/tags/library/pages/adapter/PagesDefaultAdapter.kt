/*
 * Shows the tag pages' rows in a RecyclerView and picks each row's layout from its type. Page rows
 * show their name, subtitle and type icon, title rows show their text, and "more" rows show a
 * fixed label. updateData replaces the whole list, and each bind sets the row's tap handlers from
 * the item at that position.
 */
package com.app.tags.library.pages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tags.library.entity.PagesDefaultItem
import com.app.tags.library.pages.callback.PagesAdapterCallback
import com.lorvodex.tags.library.R
import com.lorvodex.tags.library.pages.activity.CapaPagesActivity
import skin.utils.SkinResourceUtils
import tags.page.icon.PageIconMapper

/**
 * The tag pages' rows: a tapped page is picked through the host ([CapaPagesActivity.pickPage]);
 * a section's "more" row goes to [callback], which opens the section.
 */
class PagesDefaultAdapter(
    private val context: Context,
    private val fromType: String,
    private val callback: PagesAdapterCallback
) : RecyclerView.Adapter<PagesDefaultAdapter.Holder>() {

    /**
     * Empty until updateData hands in a list; the list is kept as given, not copied.
     */
    private var items: List<PagesDefaultItem> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun updateData(list: List<PagesDefaultItem>) {
        items = list
    }

    override fun getItemCount() = items.size

    /**
     * The row's own type is its view type, so holders are reused only between rows of the same
     * kind.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Title and "more" rows both get the title layout, which is why a "more" row writes its
        // label into pagesTitle.
        val layout = when (viewType) {
            PagesDefaultItem.TYPE_PAGE -> R.layout.tags_item_pages_default
            else -> R.layout.tags_item_pages_title
        }
        return Holder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item.type) {
            PagesDefaultItem.TYPE_PAGE -> {
                val page = item.pageItem ?: return
                view.findViewById<TextView>(R.id.pageName).text = page.name
                view.findViewById<TextView>(R.id.pageSubtitle).text = page.subtitle
                view.findViewById<ImageView>(R.id.pageIcon)
                    .setImageDrawable(SkinResourceUtils.getSkinDrawable(PageIconMapper.getPageIcon(page.type)))
                // A page is picked only when the context is the pages screen; with any other
                // context the tap does nothing.
                view.setOnClickListener { (context as? CapaPagesActivity)?.pickPage(page) }
                view.setOnLongClickListener {
                    // The position is read at the moment of the press, so it follows later moves
                    // of the row; returning true consumes the long press.
                    callback.onItemLongClick(it, item, holder.adapterPosition)
                    true
                }
            }
            PagesDefaultItem.TYPE_MORE -> {
                view.findViewById<TextView>(R.id.pagesTitle).setText(R.string.tag_pages_result_price_load)
                view.setOnClickListener { callback.onItemClick(it, item, holder.adapterPosition) }
            }
            else -> {
                view.findViewById<TextView>(R.id.pagesTitle).text = item.title
                view.setOnClickListener(null)
            }
        }
    }
}

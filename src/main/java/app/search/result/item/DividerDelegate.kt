/*
 * Renders the DividerItem row, which SearchUserMapper places after one or two users, by inflating
 * a fixed divider layout. Binding adds nothing beyond the base binder.
 */
package app.search.result.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.item.DividerItem
import com.telnono.search.R
import ui.binder.ItemBinder
import ui.binder.ItemViewHolder

class DividerDelegate : ItemBinder<DividerItem>(null) {
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        item: DividerItem,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // attachToRoot is false because the list attaches the row itself.
        val view = inflater.inflate(R.layout.search_result_divider_layout, parent, false)
        return DividerViewHolder(view)
    }

    inner class DividerViewHolder(view: View) : ItemViewHolder(view)
}

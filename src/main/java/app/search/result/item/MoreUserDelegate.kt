/*
 * Renders the MoreUserItem row that follows three or more users, and reports taps on it through
 * itemClicks as the value 1.
 */
package app.search.result.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.item.MoreUserItem
import com.telnono.search.R
import io.reactivex.subjects.PublishSubject
import ui.binder.ItemBinder
import ui.binder.ItemViewHolder
import xy.utils.ext.throttleClicks

class MoreUserDelegate : ItemBinder<MoreUserItem>(null) {
    /**
     * One subject is shared by every bound row, and callers subscribe here to react to taps.
     */
    val itemClicks: PublishSubject<Int> = PublishSubject.create()
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        item: MoreUserItem,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
        // Clicks are throttled before mapping, and a new subscription is made on each bind of the
        // holder.
        holder.itemView.throttleClicks().map(ItemClickMapper).subscribe(itemClicks)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val view = inflater.inflate(R.layout.search_result_more_user_layout, parent, false)
        return MoreUserViewHolder(view)
    }

    inner class MoreUserViewHolder(view: View) : ItemViewHolder(view)
}

package app.recyclerview.base

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A list row binder whose subclasses fill a holder from its item in [bindData].
 */
abstract class BaseAdapter2<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    abstract fun bindData(viewHolder: VH, itemInfo: T)

    override fun onBindViewHolder(holder: VH, item: T) {
        bindData(holder, item)
    }
}

package app.message.notice

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares a message list's rows after a change ([newList]) with those before it ([oldList]):
 * a notification stays the same row by its id, any other row by its kind.
 */
class DiffCallback(private val newList: List<Any>, private val oldList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem is app.entities2.NotificationItem && newItem is app.entities2.NotificationItem) {
            return oldItem.id == newItem.id
        }
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

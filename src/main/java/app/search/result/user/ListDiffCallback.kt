package app.search.result.user

import androidx.recyclerview.widget.DiffUtil
import app.entities2.User2

/**
 * Compares a user result list after a change ([newList]) with the one before it ([oldList]):
 * a user stays the same row by id, any other row by its kind.
 */
class ListDiffCallback(private val newList: List<Any>, private val oldList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem is User2 && newItem is User2) {
            return oldItem.id == newItem.id
        }
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

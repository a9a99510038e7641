package app.profile.edit.repo

import androidx.recyclerview.widget.DiffUtil
import app.profile.edit.model.EditCommonInfo

/**
 * Compares the edit-profile rows before ([oldList]) and after ([newList]) a load: a row stays the
 * same row by its title, and is unchanged when its field is equal.
 */
class DiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem is EditCommonInfo && newItem is EditCommonInfo) {
            return oldItem.title == newItem.title
        }
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

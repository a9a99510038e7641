package app.profile.follow

import androidx.recyclerview.widget.DiffUtil
import app.entities2.User2

/**
 * Diffs two user lists: the same user id is the same row, equal data the same content.
 */
class UserDiffCallback(private val newList: List<User2>, private val oldList: List<User2>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}

package app.index.follow.di

import androidx.recyclerview.widget.DiffUtil
import app.entities2.NoteItem

/**
 * How a feed's rows changed from the old list to the new one: a note is the same row when its id
 * is, any other row when it is equal.
 */
class FeedDiffCallback(private val newList: List<Any>, private val oldList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is NoteItem && new is NoteItem) old.id == new.id else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

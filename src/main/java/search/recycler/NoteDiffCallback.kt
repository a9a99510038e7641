package search.recycler

import androidx.recyclerview.widget.DiffUtil
import app.common.search.utils.engage.Type
import app.core.model.user.payload.UserUpdate
import app.entities2.User2
import com.telnono.search.entities.ResultNote

/**
 * Compares a note result list after a change ([newList]) with the one before it ([oldList]): a
 * note stays the same row by id; a card whose author's follow, whose like or whose comment count
 * alone changed, or the like of the comment it shows, gets that part as its payload, so only that
 * part is bound again.
 */
class NoteDiffCallback(private val newList: List<Any>, private val oldList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            oldItem is ResultNote && newItem is ResultNote -> oldItem.note.id == newItem.note.id
            oldItem is User2 && newItem is User2 -> oldItem.id == newItem.id
            else -> oldItem.javaClass == newItem.javaClass
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old = oldList[oldItemPosition] as? ResultNote ?: return null
        val new = newList[newItemPosition] as? ResultNote ?: return null
        if (old.comments != new.comments) {
            val sameComments = old.comments.map { it.id } == new.comments.map { it.id }
            return if (old.note == new.note && sameComments) Type.LIKE_COMMENT else null
        }
        val oldNote = old.note
        val newNote = new.note
        return when (newNote) {
            oldNote.copy(user = newNote.user) -> if (oldNote.user.followed != newNote.user.followed) UserUpdate.FOLLOW else null
            oldNote.copy(liked = newNote.liked, likedCount = newNote.likedCount) -> Type.LIKE_VIDEO
            oldNote.copy(commentsCount = newNote.commentsCount) -> Type.COMMENT
            else -> null
        }
    }
}

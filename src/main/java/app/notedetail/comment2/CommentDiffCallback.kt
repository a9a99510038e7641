/*
 * Tells DiffUtil how two snapshots of the untyped comment list differ, matching items by kind.
 * Pairs that are both empty or both loading are matched by their comment model id and compared by
 * like state plus identity. Text items are matched by parent and anchor ids, state items by flag,
 * and anything else by class and equality. When a matched empty or loading pair differs in like
 * state, a like payload is returned so the row can be rebound partially.
 */
package app.notedetail.comment2

import app.entities2.CommentBean
import notedetail.comment.ui.model.CommentEmptyItem
import com.telnono.notedetail.comment.entities.CommentStateItem
import notedetail.comment.ui.model.CommentLoadingItem
import notedetail.comment.ui.model.CommentModelProvider
import notedetail.comment.ui.model.CommentTextItem
import app.notedetail.content.comment.di.CommentPayload
import androidx.recyclerview.widget.DiffUtil

internal class CommentDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

    companion object {

        // True when both lists are empty, or both are non-empty and of the same size
        @JvmStatic
        fun areListsEqual(list1: List<Any>?, list2: List<Any>?) = when {
            (list1.isNullOrEmpty()) && (list2.isNullOrEmpty()) -> true
            // Only sizes are compared, never elements, so [a, b] and [c, d] count as equal.
            !list1.isNullOrEmpty() && !list2.isNullOrEmpty() -> list1.size == list2.size
            else -> false
        }
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // A pair that is both empty or both loading is the only case routed to the like-state and
        // identity check; text and state items fall through to plain equality here.
        return if (areSameItemType(newItem, oldItem)) {
            areLikeStatesEqual(toCommentModel(newItem), toCommentModel(oldItem)) && areSameIdentity(oldItem, newItem)
        } else {
            oldItem.javaClass == newItem.javaClass && oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            areSameItemType(newItem, oldItem) -> {
                // Identity for empty and loading pairs is the id on their comment model; if
                // neither is a CommentModelProvider, both ids are null and they match.
                haveSameId(toCommentModel(newItem), toCommentModel(oldItem))
            }
            newItem is CommentTextItem && oldItem is CommentTextItem -> {
                newItem.parentId == oldItem.parentId && newItem.anchorId == oldItem.anchorId
            }
            newItem is CommentStateItem && oldItem is CommentStateItem -> {
                newItem.flag == oldItem.flag
            }
            else -> {
                oldItem.javaClass == newItem.javaClass && oldItem == newItem
            }
        }
    }

    /**
     * Returning null leaves the adapter to do a full rebind of a changed item; the like payload
     * narrows that to the like state.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (areSameItemType(oldItem, newItem)) {
            if (!areLikeStatesEqual(toCommentModel(oldItem), toCommentModel(newItem))) {
                return CommentPayload.COMMENT_LIKE
            }
        }

        return null
    }

    /**
     * Items that are not providers map to null, so any like-state or id comparison sees null on
     * that side.
     */
    private fun toCommentModel(item: Any?): CommentBean? {
        return if (item is CommentModelProvider) {
            item.commentModel
        } else {
            null
        }
    }

    private fun areLikeStatesEqual(oldItem: CommentBean?, newItem: CommentBean?) =
            oldItem?.isLiked == newItem?.isLiked && oldItem?.likeCount == newItem?.likeCount

    private fun haveSameId(oldItem: CommentBean?, newItem: CommentBean?) =
            oldItem?.id == newItem?.id

    private fun areSameItemType(item1: Any?, item2: Any?): Boolean {
        return when {
            item1 is CommentEmptyItem && item2 is CommentEmptyItem -> true
            item1 is CommentLoadingItem && item2 is CommentLoadingItem -> true
            else -> false
        }
    }

    private fun areSameIdentity(oldItem: Any?, newItem: Any?) =
            when {
                oldItem is CommentEmptyItem && newItem is CommentEmptyItem ->
                    oldItem.comment.id == newItem.comment.id
                oldItem is CommentLoadingItem && newItem is CommentLoadingItem ->
                    oldItem.comment.id == newItem.comment.id && oldItem.isLast == newItem.isLast
                else -> false
            }
}

/*
 * Maps each Unit emission to a LikeState built from the context's noteId and the item's data, with
 * the third argument always true.
 */
package app.notedetail.like

import app.notedetail.comment.extra.LikeState
import io.reactivex.functions.Function
import notedetail.comment.ui.model.CommentLoadingItem

/**
 * 类型：Function<Unit, LikeState>
 * 功效：映射LikeState
 */
class LikeStateMapper(private val target: LikeController.LikeContext, private val item: CommentLoadingItem) :
  Function<Unit, LikeState> {
  override fun apply(it: Unit): LikeState {
    return LikeState(target.noteId, item.data, true)
  }
}

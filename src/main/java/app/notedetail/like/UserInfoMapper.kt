/*
 * Maps each Unit emission to a UserInfo holding the context's noteId and the id and nickname of
 * the item's user, read on every call.
 */
package app.notedetail.like

import app.notedetail.comment.extra.UserInfo
import io.reactivex.functions.Function
import notedetail.comment.ui.model.CommentLoadingItem

/**
 * 类型：Function<Unit, UserInfo>
 * 功效：映射UserInfo
 */
class UserInfoMapper(private val target: LikeController.LikeContext, private val item: CommentLoadingItem) :
  Function<Unit, UserInfo> {
  override fun apply(it: Unit): UserInfo {
    return UserInfo(target.noteId, item.data.user.id, item.data.user.nickname)
  }
}
